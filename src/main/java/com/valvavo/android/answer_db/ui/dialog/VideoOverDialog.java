/*
 * Full-screen popup that shows "+amount元" from a RedPacketRewardResult and closes itself 1200 ms
 * later. Unlike the level and balance updates in other reward popups, it changes no stored value.
 * setRewardResult must be called before show, because onShow reads the amount without a null
 * check. onInit creates the main-thread Handler for the timer, and dismiss empties its queue
 * before closing.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

import com.valvavo.android.answer_db.base.BaseDialog;

public class VideoOverDialog extends BaseDialog {

    private Handler mainHandler;
    private RedPacketRewardResult rewardResult;

    public VideoOverDialog(Context context) {
        super(context, R.style.NormalDialog2);
    }

    @BindView(R.id.tv_reward)
    public TextView tvReward;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_over_fcct;
    }

    private void setupFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setupFullScreen();
        setCanceledOnTouchOutside(false);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void dismiss() {
        if (mainHandler != null) {
            // Dropping all callbacks first means a manual dismiss leaves no delayed close behind
            // to run on a closed dialog.
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public void onShow() {
        super.onShow();

        this.tvReward.setText("+" + rewardResult.amount + "元" );

        // The timer dismisses through the overridden method, so the Handler queue is cleared on
        // that path too.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoOverDialog.this.dismiss();
            }
        }, 1200L);

    }

    public void setRewardResult(RedPacketRewardResult rewardResult) {
        this.rewardResult = rewardResult;
    }

    /**
     * The back key does nothing, so the timer or a caller's dismiss closes the popup.
     */
    @Override
    public void onBackPressed() {

    }
}
