/*
 * Shows a prize wheel that spins once, started either by a tap on one of two start buttons or
 * automatically after a three-second countdown shown on the second button. A Handler created in
 * onDialogCreate drives everything. onShow posts the cached countdown task, which updates the
 * label once a second and then starts the spin. The spin turns the wheel for three seconds, waits
 * 800 ms, calls the SpinFinishListener and dismisses. The spinning flag blocks a second spin, and
 * dismiss clears pending callbacks, drops the handler and listener and stops the guide.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvavo.android.answer_db.model.bean.UserBean;
import com.valvavo.android.answer_db.widget.VerticalScrollLayout;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.ui.adapter.UserHeadAdapter;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 预告转盘对话框
 */
public class ForecastTurntableDialog extends BaseDialog {

    @BindView(R.id.forecast_turntable_iv)
    public ImageView mTurntable;

    @BindView(R.id.forecast_start_btn_1)
    public ImageView mStartBtn1;

    @BindView(R.id.forecast_start_btn_2)
    public TextView mStartBtn2;

    @BindView(R.id.forecast_guide_iv)
    public ImageView mGuideIv;

    @BindView(R.id.pkg_scroll_layout)
    public VerticalScrollLayout mScrollLayout;

    /**
     * Shared by the countdown ticks and the post-spin delay; dismiss removes its callbacks and
     * sets it to null.
     */
    private Handler handler;
    private Runnable countdownTask;
    /**
     * Seconds left before the automatic spin; reset to 3 when it reaches 0.
     */
    private int countdown = 3;
    /**
     * Set true when a spin starts, by tap or by countdown, and never set back to false, so each
     * instance spins at most once.
     */
    private boolean spinning = false;

    private SpinFinishListener listener;

    /**指引动画*/
    private AnimatorSet animatorSet;

    public ForecastTurntableDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        super.onDialogCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forecast_turntable_fcct;
    }

    @Override
    public void initData() {
        super.initData();
        animatorSet=new AnimatorSet();
        // The guide image tilts on two axes at once, rotationX 0 to -25 to 0 and rotation 0 to
        // -15 to 0, each over 1500 ms, and loops until stopped.
        ObjectAnimator rotationX=ObjectAnimator.ofFloat(mGuideIv, "rotationX", 0, -25,0);
        rotationX.setRepeatCount(ObjectAnimator.INFINITE);
        rotationX.setDuration(1500);
        ObjectAnimator rotation=ObjectAnimator.ofFloat(mGuideIv, "rotation", 0, -15,0);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setDuration(1500);
        animatorSet.playTogether(rotationX, rotation);
        animatorSet.start();

        // All ten avatars in the scrolling list are local drawables, and none of them is loaded
        // from the network.
        UserHeadAdapter userAdapter = new UserHeadAdapter();
        mScrollLayout.setAdapter(userAdapter);
        List<UserBean> users = new ArrayList<>();
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head1_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head2_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head3_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head4_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head5_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head6_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head7_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head8_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head9_fcct));
        users.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head10_fcct));

        userAdapter.setData(users);

    }

    @Override
    public void dismiss() {
        if (handler != null) {
            // Drops a pending countdown tick or post-spin runnable, so neither fires after the
            // dialog is gone.
            handler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler = null;
        }

        if (listener != null) {
            listener = null;
        }
        // The guide loops forever, so it is stopped with the dialog.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.dismiss();

    }

    @Override
    public void onShow() {
        super.onShow();

        // Trace: the first run shows (3s) and sets countdown to 2, then (2s) at 1 s and (1s) at 2
        // s; the run at about 3 s finds 0 and starts the spin.
        handler.post(getCountdownTask());
        XSSdk.onEvent("Forecast_Turntable_Show");
    }

    public Runnable getCountdownTask() {
        // Built once and cached, so each tick reposts the same Runnable through this getter.
        if (countdownTask == null) {
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    if (countdown == 0) {
                        // Reset before spinning so any later run would count down from 3 again.
                        countdown = 3;
                        spinning = true;
                        XSSdk.onEvent("Forecast_Turntable_Auto");
                        startSpin();
                    } else {
                        mStartBtn2.setText("立即抽提现(" + countdown + "s)");
                        countdown--;
                        handler.postDelayed(getCountdownTask(), 1000);
                    }
                }
            };
        }
        return countdownTask;
    }

    private void startSpin() {
        // Writes false under the key tuomin_20ti each time a spin starts.
        PreferenceHelper.getInstance().putBoolean("tuomin_20ti",false);
        mStartBtn2.setText("立即抽提现");
        mGuideIv.setVisibility(View.INVISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Ends at 1060 degrees (3 × 360 − 20), three full turns less 20 degrees, over 3000 ms; the
        // end angle is fixed.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(mTurntable, "rotation", 0, 360f * 3 - 20);
        rotate.setDuration(3 * 1000);

        animatorSet.playTogether(rotate);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // handler is null once dismiss has run, so a spin ending after dismissal schedules
                // no callback and no second dismiss.
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                // The listener runs before dismiss because dismiss sets it to
                                // null.
                                listener.onSpinFinished();
                            }

                            dismiss();
                        }
                    }, 800);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @OnClick({R.id.forecast_start_btn_1, R.id.forecast_start_btn_2})
    public void OnClick() {
        // Ignores taps once any spin is under way, including one started by the countdown.
        if (spinning) {
            return;
        }
        if (ClickFilter.isFastClick()) {
            return;
        }
        XSSdk.onEvent("Forecast_Turntable_Click");
        // Cancels the pending countdown tick so the automatic spin cannot start a second
        // animation.
        handler.removeCallbacksAndMessages(null);
        spinning = true;
        startSpin();

    }

    public void setListener(SpinFinishListener listener) {
        // Has to be set before the spin ends, because dismiss clears it.
        this.listener = listener;
    }

    public interface SpinFinishListener {
        void onSpinFinished();
    }
}
