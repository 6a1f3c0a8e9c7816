/*
 * Reward popup that, while shown, spins a background image at constant speed and moves a guide
 * image back and forth, and closes on a confirm tap. initView builds both animations, onShow
 * starts them, and dismiss pauses the guide movement.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.StatusBarUtils;

/**
 * 题目进度提示框
 */

public class QuizProgressRewardDialog extends BaseDialog {

    @BindView(R.id.reward_bg_anim_iv)
    public ImageView mBgAnimIv;
    @BindView(R.id.reward_confirm_btn)
    public ImageView mConfirmBtn;
    @BindView(R.id.reward_guide_iv)
    public ImageView mGuideIv;

    private AnimatorSet mAnimatorSet;
    private Animation mRotateAnim;

    public QuizProgressRewardDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quiz_progress_reward_fcct;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        // Taps go through onConfirmClick so rapid repeats are filtered.
        mConfirmBtn.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public void initView() {
        super.initView();
        // Linear interpolation keeps the rotation speed even through each turn instead of easing.
        mRotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_round_image_fcct);
        LinearInterpolator lin = new LinearInterpolator();
        mRotateAnim.setInterpolator(lin);

        mAnimatorSet = new AnimatorSet();
        // The guide moves 15dp up and left and back on both axes together, each cycle 500 ms,
        // repeating without end until dismiss pauses the set.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(mGuideIv, "translationX", 0f, StatusBarUtils.dpToPx(-15), 0f);
        moveX.setRepeatCount(ValueAnimator.INFINITE);
        moveX.setDuration(500);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(mGuideIv, "translationY", 0f, StatusBarUtils.dpToPx(-15), 0f);
        moveY.setRepeatCount(ValueAnimator.INFINITE);
        moveY.setDuration(500);
        mAnimatorSet.playTogether(moveX, moveY);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the animator set is paused; the null check covers a dismiss before initView has
        // built it.
        if (mAnimatorSet != null) {
            mAnimatorSet.pause();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Relies on initView having created mRotateAnim and mAnimatorSet.
        mBgAnimIv.startAnimation(mRotateAnim);
        mAnimatorSet.start();
    }

    private void onConfirmClick(View view) {
        // A tap that ClickFilter counts as too fast is ignored and the dialog stays open.
        if (ClickFilter.isFastClick()) return;

        dismiss();
    }
}
