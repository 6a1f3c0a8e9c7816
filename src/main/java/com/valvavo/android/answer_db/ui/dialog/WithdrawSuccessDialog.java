/*
 * Shows a withdrawn amount and, on confirm, closes and then tells an optional listener.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseDialog;

import dt.hl.dabao.R;

/** Tells the user the withdrawal of an amount went through; confirming tells the listener. */
public class WithdrawSuccessDialog extends BaseDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    @BindView(R.id.withdraw_success_amount_tv)
    public TextView mAmountTv;
    @BindView(R.id.withdraw_success_confirm_btn)
    public ImageView mConfirmBtn;

    private String amount;
    private OnConfirmListener onConfirmListener;

    public WithdrawSuccessDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_success_fcct;
    }

    /**
     * The amount text is shown as given plus 元, so it must be set before the dialog is shown; 1.5
     * shows as 1.5元.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    public void initListeners() {
        // Dismissing first means the listener runs with the dialog already closed; with no
        // listener, confirm just closes it.
        mConfirmBtn.setOnClickListener(view -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    @Override
    public void onShow() {
        mAmountTv.setText(amount + "元");
    }
}
