/*
 * Shows the outcome of a lucky draw and passes it on when the dialog closes. Callers set the draw
 * result, an optional pending count and a listener before the dialog is shown. initData then fills
 * the title, button text, value and a next-count text, picking the count's source from a
 * business-SDK flag. The close and action buttons only dismiss. dismiss itself reports the reward
 * type to the listener and may request an interstitial video before closing.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.ui.activity.MainActivity;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSAdSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.LuckDrawResult;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.utils.ClickFilter;

public class LuckDrawRewardDialog extends BaseDialog {

    @BindView(R.id.luck_draw_close)
    public ImageView mCloseBtn;
    @BindView(R.id.luck_draw_title)
    public TextView mTitleTv;
    @BindView(R.id.luck_draw_value_tv)
    public TextView mValueTv;
    @BindView(R.id.luck_draw_next_tv)
    public TextView mNextNumTv;
    @BindView(R.id.luck_draw_btn_tv)
    public TextView mBtnIv;

    //抽奖结果
    private LuckDrawResult rewardResult;
    private RewardListener rewardListener;
    /**
     * Shown as the next-count text only when the optimized lucky-draw flag is on. It stays 0
     * unless setPendingCount is called.
     */
    private int pendingCount = 0;

    public LuckDrawRewardDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    /**
     * Fast repeat taps are dropped, so dismiss and its listener callback do not run twice from one
     * burst.
     */
    private void onCloseClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        dismiss();
    }

    private void onButtonClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        dismiss();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mCloseBtn.setOnClickListener(v -> {
            onCloseClick(v);
        });
        mBtnIv.setOnClickListener(v -> {
            onButtonClick(v);
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Both buttons close through here, so the listener callback fires on every close where a
     * result was set.
     */
    @Override
    public void dismiss() {
        if (rewardResult != null) {
            // Type 1 means cash. Any other value, such as 2, is treated as a withdrawal chance.
            if (rewardResult.rewardType == 1) {
                //现金
                if (rewardListener != null) {
                    rewardListener.onCashReward();
                }
            } else {
                //提现机会
                if (rewardListener != null) {
                    rewardListener.onWithdrawChance();
                }
            }
        }
        // The ad call comes before super.dismiss, and its callback methods are empty, so closing
        // does not wait on the ad.
        if (XSBusiSdk.isDrawInsertion()) {
            XSAdSdk.showInterVideo("answer_insertion_1003", new XSAdSdk.VideoRewardCallback() {
                @Override
                public void onAdPlay() {

                }

                @Override
                public void onAdOver() {

                }

                @Override
                public void onAdError() {

                }

                @Override
                public void onAdCD() {

                }
            });
        }
        super.dismiss();
    }

    @Override
    public void initData() {
        super.initData();

        if (rewardResult != null) {
            if (rewardResult.rewardType == 1) {
                mTitleTv.setText("获取现金奖励 ");
                mBtnIv.setText("继续答题");
            } else {
                mTitleTv.setText("获取提现机会 ");
                mBtnIv.setText("立即提现");
            }
            // Concatenating with an empty string turns the value into text without any formatting.
            mValueTv.setText("" + rewardResult.rewardValue);
        }
        if (XSBusiSdk.getOptimizeLuckyDraw()) {
            mNextNumTv.setText("" + pendingCount);
        } else {
            // Without the flag the count is derived as nextDrawPoint minus the latest record's
            // total correct answers. For example, a limit of 10 with 3 correct shows 7. A missing
            // record is replaced by a new QuizRecordBean.
            QuizRecordBean myRecord = AnswerRecordStore.getInstance().getQuizRecord();
            if (myRecord == null) {
                myRecord = new QuizRecordBean();
            }
            mNextNumTv.setText("" + (MainActivity.nextDrawPoint - myRecord.getTotalTrueAnswer()));
        }

    }

    /**
     * Read by both initData and dismiss. Returns this so calls can be chained.
     */
    public LuckDrawRewardDialog setRewardResult(LuckDrawResult result) {
        this.rewardResult = result;
        return this;
    }

    public LuckDrawRewardDialog setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_luck_draw_reward_fcct;
    }

    /**
     * Unlike the other setters this one is not chainable. With no listener set, dismiss skips the
     * callbacks.
     */
    public void setRewardListener(RewardListener listener) {
        this.rewardListener = listener;
    }

    public interface RewardListener {
        void onCashReward();

        void onWithdrawChance();
    }
}
