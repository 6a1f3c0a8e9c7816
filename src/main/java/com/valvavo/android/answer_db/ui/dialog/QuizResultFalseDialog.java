/*
 * After a wrong answer, shows the correct-answer count and today's answer count, and sends each of
 * the three buttons to the result listener. resultListener must be set before any button is
 * tapped.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseDialog;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSAdSdk;

/**
 * Shown after a wrong answer with the answer counts: go on to the next question, answer this one again, or watch a video
 * and then answer it again.
 */
public class QuizResultFalseDialog extends BaseDialog {
    public interface ResultListener {
        void onRetry();

        void onDismiss();

        void onWatchVideo();
    }

    @BindView(R.id.quiz_false_total_tv)
    public TextView mTotalTv;
    @BindView(R.id.quiz_false_next_btn)
    public ImageView mNextBtn;
    @BindView(R.id.quiz_false_again_btn)
    public ImageView mAgainBtn;
    @BindView(R.id.quiz_false_video_btn)
    public ImageView mVideoBtn;

    private ResultListener resultListener;
    private int totalTrueAnswer;
    private int todayAnswerNum;

    public QuizResultFalseDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quiz_result_false_fcct;
    }

    public void setTotalTrueAnswer(int totalTrueAnswer) {
        this.totalTrueAnswer = totalTrueAnswer;
    }

    public void setTodayAnswerNum(int todayAnswerNum) {
        this.todayAnswerNum = todayAnswerNum;
    }

    @Override
    public void onShow() {
        mTotalTv.setText("回答错误！已答对" + totalTrueAnswer + "题，今日已答" + todayAnswerNum + "题");
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void initListeners() {
        // Back and outside touches cannot close it, so the dialog only closes through a button
        // that also calls the listener.
        setCancelable(false);
        // The next button dismisses and then calls onRetry; the again button below dismisses and
        // then calls onDismiss.
        mNextBtn.setOnClickListener(view -> {
            dismiss();
            resultListener.onRetry();
        });
        mAgainBtn.setOnClickListener(view -> {
            dismiss();
            resultListener.onDismiss();
        });
        // The video button leaves the dialog open; only a finished ad closes it, and an ad error
        // or cooldown leaves it up for another choice.
        mVideoBtn.setOnClickListener(view -> XSAdSdk.showInterVideo("answer_false_video", new XSAdSdk.VideoRewardCallback() {
            @Override
            public void onAdPlay() {
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdCD() {
            }

            @Override
            public void onAdOver() {
                // The listener hears onWatchVideo first, then the dialog closes, then onDismiss
                // runs, the same call the again button makes.
                resultListener.onWatchVideo();
                dismiss();
                resultListener.onDismiss();
            }
        }));
    }
}
