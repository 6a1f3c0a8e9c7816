/*
 * Shows a full-screen popup that displays the amount from a RedPacketRewardResult, raises the
 * stored level by one, and closes itself 1200 ms after it appears. setRewardResult must be called
 * before show, because onShow reads the result's amount without a null check. onInit creates the
 * main-thread Handler that onShow posts the auto-close to. dismiss empties that Handler's queue
 * before closing, so a pending close cannot run later.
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
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.PreferenceHelper;

public class RewardDialog extends BaseDialog {

    private Handler mainHandler;
    private RedPacketRewardResult rewardResult;

    public RewardDialog(Context context) {
        super(context, R.style.NormalDialog2);
    }

    @BindView(R.id.tv_reward)
    public TextView tvReward;


    private AccountManager accountManager;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reward_fcct;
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
        accountManager = AccountManager.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void dismiss() {
        if (mainHandler != null) {
            // Passing null drops every pending callback and message on this Handler, so the
            // delayed close from onShow cannot fire after an earlier dismiss.
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
        // The level is read from preferences under "SP_LEVEL", defaulting to 0, and handed to
        // AccountManager as level + 1. For example, a stored 4 becomes 5, and no stored value
        // gives 1.
        int level = PreferenceHelper.getInstance().getInt("SP_LEVEL", 0);

        this.tvReward.setText("+" + rewardResult.amount + "元" );
        accountManager.setLevel(level + 1);

        // The reward is added to the balance only when the balance is at least 280 and below 300.
        // A balance of 285.0 gets the amount, while 279.9 or 300.0 is left unchanged by this
        // dialog.
        if (accountManager.getBalance() >= 280.0f && accountManager.getBalance() < 300.0f) {
            accountManager.addBalance(rewardResult.amount);
        }



        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RewardDialog.this.dismiss();
            }
        }, 1200L);

    }

    public RedPacketRewardResult getRewardResult() {
        return rewardResult;
    }

    public void setRewardResult(RedPacketRewardResult rewardResult) {
        this.rewardResult = rewardResult;
    }

    /**
     * The empty override ignores the back key, so the timer or a caller's dismiss closes the
     * popup.
     */
    @Override
    public void onBackPressed() {

    }
}
