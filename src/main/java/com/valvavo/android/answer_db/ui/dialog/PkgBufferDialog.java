/*
 * Presents a full-screen red-packet prompt with a rotating background and a pulsing second button,
 * then routes the user's choice to a listener. Callers set the source, listener, reward config and
 * remaining count before the dialog is shown. initData logs a show event for the source and starts
 * both animations. Either reward button logs its own event and calls onOpen with the config id and
 * remaining count. The cancel button logs a next event and calls onNext with the config. Each path
 * then dismisses, which pauses the pulse and resets remaining to 0.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.ClickFilter;

/**
 * 答题红包
 */
public class PkgBufferDialog extends BaseDialog {

    @BindView(R.id.quiz_reward_bg)
    public ImageView mAnimBg;
    @BindView(R.id.quiz_reward_btn1)
    public ImageView mRewardBtn1;
    @BindView(R.id.quiz_reward_btn2)
    public ImageView mRewardBtn2;
    @BindView(R.id.quiz_cancle_btn)
    public TextView mCancleBtn;

    private Animation rotateAnim;
    private AnimatorSet animSet;
    private RedPacketRewardConfig rewardConfig;
    private BufferListener listener;
    /**
     * When above 0, initData hides the cancel button, leaving only the reward buttons. Every
     * dismiss resets it to 0, so it must be set again before the next show.
     */
    private int remaining = 0;
    //来源：1-包包，2-任务，决定上报的埋点
    private int source = 0;

    public PkgBufferDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    /**
     * Fast repeat taps are ignored, so the event and onOpen run once. When a listener is set,
     * rewardConfig must be set too, because its configId is read.
     */
    private void onRewardBtn1Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (source == 1) {
            //@埋点：Buffer_Quiz_Pkg
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Pkg\":\"Click\"}");
        } else if (source == 2) {
            //@埋点：Buffer_Quiz_Task
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Task\":\"Click\"}");
        }
        if (listener != null) {
            listener.onOpen(rewardConfig.configId, remaining);
        }
        dismiss();
    }

    /**
     * Same flow as the first button, differing only in the event value sent.
     */
    private void onRewardBtn2Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (source == 1) {
            //@埋点：Buffer_Quiz_Pkg
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Pkg\":\"Chai\"}");
        } else if (source == 2) {
            //@埋点：Buffer_Quiz_Task
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Task\":\"Chai\"}");
        }
        if (listener != null) {
            listener.onOpen(rewardConfig.configId, remaining);
        }
        dismiss();
    }

    /**
     * Passes the whole config to onNext rather than its id, and does not pass remaining.
     */
    private void onCancelClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (source == 1) {
            //@埋点：Buffer_Quiz_Pkg
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Pkg\":\"Next\"}");
        } else if (source == 2) {
            //@埋点：Buffer_Quiz_Task
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Task\":\"Next\"}");
        }
        if (listener != null) {
            listener.onNext(rewardConfig);
        }
        dismiss();
    }

    /**
     * Both dimensions become MATCH_PARENT. Writing the attributes back to the window is what
     * applies the change.
     */
    private void setFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mRewardBtn1.setOnClickListener(v -> {
            onRewardBtn1Click(v);
        });
        mRewardBtn2.setOnClickListener(v -> {
            onRewardBtn2Click(v);
        });
        mCancleBtn.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        setFullScreen();
        // Outside taps do not close the dialog, so one of the three buttons has to be used.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_round_image_fcct);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);

        animSet = new AnimatorSet();
        // Each 2000 ms cycle moves the scale through 1, 1.05, 0.95, 1.1, 0.9 and back to 1, so the
        // button pulses and ends each loop at normal size. It repeats without end until paused.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mRewardBtn2, "scaleX", 1f, 1.05f, 0.95f, 1.1f, 0.9f, 1f);
        scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnim.setDuration(2000);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mRewardBtn2, "scaleY", 1f, 1.05f, 0.95f, 1.1f, 0.9f, 1f);
        scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnim.setDuration(2000);
        // playTogether keeps X and Y in step, so the button scales evenly.
        animSet.playTogether(scaleXAnim, scaleYAnim);
    }

    @Override
    public void dismiss() {
        // Pauses the pulse after closing. Setting remaining back to 0 means a later show without
        // setRemaining displays the cancel button.
        super.dismiss();
        if (animSet != null) {
            animSet.pause();
        }
        remaining = 0;
    }

    @Override
    public void initData() {
        super.initData();
        if (source == 1) {
            //@埋点：Buffer_Quiz_Pkg
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Pkg\":\"Show\"}");
        } else if (source == 2) {
            //@埋点：Buffer_Quiz_Task
            XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Task\":\"Show\"}");
        }
        // Both animations are built in initViews, so initViews must run before this.
        mAnimBg.startAnimation(rotateAnim);
        animSet.start();

        // For example, remaining 2 hides the cancel button, while 0 shows it.
        mCancleBtn.setVisibility(this.remaining > 0 ? View.GONE : View.VISIBLE);

    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setListener(BufferListener listener) {
        this.listener = listener;
    }

    public void setRewardConfig(RedPacketRewardConfig config) {
        this.rewardConfig = config;
    }

    /**
     * Read by initData for the cancel button's visibility and passed to onOpen. dismiss clears it.
     */
    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pkg_buffer_fcct;
    }

    /**
     * onOpen receives the config id and remaining count from either reward button. onNext receives
     * the config from the cancel button.
     */
    public interface BufferListener {
        void onOpen(String configId, int remaining);

        void onNext(RedPacketRewardConfig config);
    }
}
