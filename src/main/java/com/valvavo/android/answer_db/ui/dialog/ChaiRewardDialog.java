/*
 * Shows a red-packet reward amount under a pulsing button. Tapping the button claims the reward
 * for the configured id through XSBusiSdk.getRedPacketReward. initWidget builds the animation and
 * processLogic starts it, so that order is required; dismiss pauses it and a later show resumes
 * it. setRewardConfig should be called before the dialog shows: processLogic skips the price text
 * when the config is null, but a tap dereferences it and would throw NullPointerException.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.RewardCallback;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.ToastUtil;

public class ChaiRewardDialog extends BaseDialog {

    @BindView(R.id.task_reward_tv)
    public TextView mRewardPriceTv;

    @BindView(R.id.task_cancle_btn)
    public ImageView mCancleBtn;

    /**
     * May be null during display, which only leaves the price text unset, but it must be non-null
     * by the time of a tap.
     */
    private RedPacketRewardConfig rewardConfig;

    private AnimatorSet rewardAnimator;

    public ChaiRewardDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chai_reward_fcct;
    }

    @Override
    public void initClick() {
        super.initClick();

        mCancleBtn.setOnClickListener(this::requestReward);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Unlike the back key, a touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        rewardAnimator = new AnimatorSet();
        // Each axis runs 1.0, 1.05, 0.95, 1.1, 0.9 and back to 1.0 over 2000 ms and repeats
        // forever. Both axes use the same values, so the button pulses evenly.
        ObjectAnimator anima1 = ObjectAnimator.ofFloat(mCancleBtn, "scaleX", 1.0f, 1.05f, 0.95f, 1.1f, 0.9f, 1.0f);
        anima1.setRepeatCount(ObjectAnimator.INFINITE);
        anima1.setDuration(2000L);
        ObjectAnimator anima2 = ObjectAnimator.ofFloat(mCancleBtn, "scaleY", 1.0f, 1.05f, 0.95f, 1.1f, 0.9f, 1.0f);
        anima2.setRepeatCount(ObjectAnimator.INFINITE);
        anima2.setDuration(2000L);
        rewardAnimator.playTogether(anima1, anima2);
    }

    @Override
    public void processLogic() {
        super.processLogic();

        if (rewardConfig != null) {
            // The amount goes through AccountManager.formatAmount, then gets "+" in front and "元"
            // after it.
            mRewardPriceTv.setText("+" + AccountManager.getInstance().formatAmount(rewardConfig.value) + "元");
        }

        rewardAnimator.start();
    }

    @Override
    public void onShow() {
        super.onShow();
        rewardAnimator.resume();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pausing stops the endless pulse, so it no longer holds the button; onShow resumes it.
        if (rewardAnimator != null) {
            rewardAnimator.pause();
        }
    }

    private void requestReward(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        XSBusiSdk.getRedPacketReward(rewardConfig.configId, false, new RewardCallback() {
            @Override
            public void onRedPacketReward(RedPacketRewardResult redPacketRewardResult) {
                // Only code 1 closes the dialog. Any other code shows msg and keeps the dialog
                // open, so another tap retries the claim.
                if (redPacketRewardResult.code == 1) {
                    dismiss();
                } else {
                    ToastUtil.show(redPacketRewardResult.msg);
                }
            }
        });
    }

    public void setRewardConfig(RedPacketRewardConfig config) {
        rewardConfig = config;
    }
}
