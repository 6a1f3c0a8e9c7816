/*
 * Shows a task reward amount with a pulsing reward button and a close button that appears only
 * after 1.5 s. Either button reports the choice through TaskRewardListener and then dismisses.
 * Callers set the config, pending reward ID and listener before show. Without a config, the price
 * text keeps the layout's value and taps report nothing. initAnimator builds the pulse that onShow
 * starts and dismiss pauses. onInit creates the Handler whose delayed reveal dismiss cancels.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.LogUtil;
import com.valvavo.android.answer_db.utils.ToastUtil;

/**
 * 任务红包奖励弹窗
 *
 * 展示奖励金额；关闭按钮回调普通领取，奖励按钮回调观看视频翻倍领取。
 *
 * 使用流程：
 * 1. 调用 setRewardConfig() 传入奖励配置
 * 2. 调用 setPendingRewardId() 传入待领取奖励 ID
 * 3. 调用 show() 显示弹窗
 * 4. 通过 setRewardListener() 接收点击结果
 */
public class TaskRewardDialog extends BaseDialog {

    /** 主线程 Handler，用于延迟显示关闭按钮 */
    private Handler mainHandler;

    /** 动画集合，用于按钮的呼吸缩放效果 */
    private AnimatorSet animatorSet;

    /** 外部回调接口，用于处理奖励领取/取消事件 */
    private TaskRewardListener rewardListener;

    /** 奖励配置，包含 configId、value 等信息 */
    private RedPacketRewardConfig rewardConfig;

    private DoubleRewardDialog doubleRewardDialog;

    /** 待领取奖励 ID；为 0 表示没有 */
    private int pendingRewardId = 0;

    private boolean rewardReady = false;

    @BindView(R.id.task_reward_tv)
    public TextView mRewardPriceTv;

    @BindView(R.id.task_reward_btn)
    public ImageView mRewardBtn;

    @BindView(R.id.task_cancle_btn)
    public ImageView mCancleBtn;

    public TaskRewardDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_reward_fcct;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // The close button reports the basic reward and the reward button the doubled one, so
        // swapping these references swaps the flag the listener receives.
        mCancleBtn.setOnClickListener(this::onCancelRewardClick);
        mRewardBtn.setOnClickListener(this::onDoubleRewardClick);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCanceledOnTouchOutside(false);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initAnimator() {
        super.initAnimator();
        animatorSet = new AnimatorSet();
        // Both axes share the same keyframes and the same 2000 ms duration, so X and Y stay in
        // step. The infinite repeat keeps the pulse going until it is paused.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRewardBtn, "scaleX", 1, 1.05f, 0.95f, 1.1f, 0.9f, 1f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(2000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mRewardBtn, "scaleY", 1, 1.05f, 0.95f, 1.1f, 0.9f, 1f);
        animator2.setRepeatCount(ObjectAnimator.INFINITE);
        animator2.setDuration(2000);

        animatorSet.playTogether(animator, animator2);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the queue stops a pending close-button reveal from touching a dismissed dialog,
        // and pausing stops the endless pulse.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    /** The back key closes the dialog with no choice made, so the pending reward is given back. */
    @Override
    public void cancel() {
        clearPendingReward();
        super.cancel();
    }

    @Override
    public void onShow() {
        super.onShow();

        if (rewardConfig != null) {
            LogUtil.d("task value=" + rewardConfig.value);

            float balance = AccountManager.getInstance().getBalance();
            // The price reads 0.01 only when the withdrawal-price flag is off, the balance is in
            // [280, 300) and the buffer flag is on. With balance 290 and both flags met it shows
            // "0.01元"; with balance 300 it shows the formatted config value.
            if (!XSBusiSdk.isWithdrawalPrice() && balance >= 280.0f && balance < 300.0f
                    && XSBusiSdk.isBuffer()) {
                mRewardPriceTv.setText("0.01" + "元" );
            } else {
                mRewardPriceTv.setText("+" + AccountManager.getInstance().formatAmount(rewardConfig.value) + "元" );
            }
        }

        // animatorSet comes from initAnimator; if that has not run, this line throws a
        // NullPointerException.
        animatorSet.start();

        // 1.5秒后显示关闭按钮
        mCancleBtn.setClickable(false);
        // Hiding and disabling the close button keeps it out of reach for the first 1500 ms; the
        // posted task restores both.
        mCancleBtn.setVisibility(View.INVISIBLE);
        mainHandler.postDelayed(new Runnable() {
            public void run() {
                mCancleBtn.setClickable(true);
                mCancleBtn.setVisibility(View.VISIBLE);
            }
        }, 1500L);
    }

    private void onDoubleRewardClick(View view) {
        // Taps that ClickFilter reports as fast clicks are ignored entirely.
        if (ClickFilter.isFastClick()) {
            return;
        }
        ToastUtil.show("观看视频获得翻倍奖励");

        // The toast shows on every accepted tap, but the listener is called only when both config
        // and listener are set. The dialog closes in either case.
        if (rewardConfig != null && rewardListener != null) {
            rewardListener.onReward(rewardConfig.configId, true, pendingRewardId);
        }
        dismiss();
    }

    private void onCancelRewardClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        // 领取基础奖励
        if (rewardConfig != null && rewardListener != null) {
            // This is the same callback with doubleReward=false; the pending ID is passed as set,
            // or 0 if none was given.
            rewardListener.onReward(rewardConfig.configId, false, pendingRewardId);
        }

        dismiss();
    }

    /**
     * 交还待领取奖励 ID 并清零
     */
    private void clearPendingReward() {
        if (pendingRewardId != 0) {
            AccountManager.getInstance().refundPendingReward(pendingRewardId);
            pendingRewardId = 0;
        }
    }

    public void setRewardListener(TaskRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setRewardConfig(RedPacketRewardConfig rewardConfig) {
        this.rewardConfig = rewardConfig;
    }

    public void setPendingRewardId(int pendingRewardId) {
        this.pendingRewardId = pendingRewardId;
    }

    /**
     * 奖励领取回调接口
     */
    public interface TaskRewardListener {
        /**
         * 点击关闭按钮或奖励按钮时触发
         *
         * @param configId 奖励配置 ID
         * @param doubleReward true=翻倍（观看视频），false=基础奖励
         * @param pendingRewardId 待领取奖励 ID
         */
        void onReward(String configId, boolean doubleReward, int pendingRewardId);
    }
}
