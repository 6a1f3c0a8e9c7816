/*
 * Shows the amount of a doubled red-packet reward. The caller sets the result and an optional
 * listener before showing it, and the close button dismisses the dialog and then notifies the
 * listener.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.AccountManager;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

/** Shows the amount of a doubled red-packet reward; closing it tells the listener. */
public class DoubleRewardDialog extends BaseDialog {
    public interface DoubleRewardListener {
        void onClose();
    }

    @BindView(R.id.double_reward_price_tv)
    public TextView mPriceTv;
    @BindView(R.id.double_reward_close_btn)
    public ImageView mCloseBtn;

    private RedPacketRewardResult rewardResult;
    private DoubleRewardListener listener;

    public DoubleRewardDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_double_reward_fcct;
    }

    public void setRewardResult(RedPacketRewardResult rewardResult) {
        this.rewardResult = rewardResult;
    }

    public void setListener(DoubleRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void initListeners() {
        // Dismiss runs before the listener, so the callback finds the dialog already closed; with
        // no listener, close only dismisses.
        mCloseBtn.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    @Override
    public void onShow() {
        // With no result the price text keeps its layout value; an amount of 0.50 shows as +0.5元.
        if (rewardResult != null) {
            mPriceTv.setText("+" + AccountManager.getInstance().formatAmount(rewardResult.amount) + "元");
        }
    }
}
