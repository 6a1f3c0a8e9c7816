/*
 * Announces a withdrawal chance with a title, a description and an amount. By default the amount
 * is the current balance from XSBusiSdk.getUserAmount, but setDescAndPrice replaces both texts.
 * Setters take effect only if called before processLogic runs. Neither the back key nor an outside
 * touch closes the dialog, so only the withdrawal button dismisses it, after passing titleText to
 * the listener.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;

public class CongratsDialog extends BaseDialog {

    @BindView(R.id.congrats_title_tv)
    public TextView mTitleTv;

    @BindView(R.id.congrats_desc1_tv)
    public TextView mDescTv;

    @BindView(R.id.congrats_price_tv)
    public TextView mPriceTv;

    @BindView(R.id.congrats_withdrawal_btn)
    public ImageView mWithdrawalBtn;

    /**
     * These defaults apply unless the setters are called before the dialog is shown.
     */
    private String titleText = "获得新手提现机会";
    private String descText = "当前账户余额：";
    private String priceText = "";

    private WithdrawCallback2 listener;

    public CongratsDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_congrats_fcct;
    }

    @Override
    public void initClick() {
        super.initClick();

        mWithdrawalBtn.setOnClickListener(this::onWithdrawClicked);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Outside touches are ignored, matching the disabled back key below.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        mTitleTv.setText(titleText);
        mDescTv.setText(descText);
        // Branches on an exact match with the default text. For example,
        // setDescAndPrice("当前账户余额：", "5") still shows the live balance, not "5". A non-numeric
        // amount string makes Float.valueOf throw NumberFormatException.
        if(descText.equals("当前账户余额：")) {
            mPriceTv.setText(AccountManager.getInstance().formatAmount(Float.valueOf(XSBusiSdk.getUserAmount()).floatValue()));
        } else {
            mPriceTv.setText(priceText);
        }
    }

    private void onWithdrawClicked(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        if (listener != null) {
            // The listener receives the title text, not an amount.
            listener.onWithdraw(titleText);
        }

        // The dialog closes even when no listener is set.
        dismiss();
    }

    public interface WithdrawCallback2 {
        void onWithdraw(String cash);
    }

    public void setDescAndPrice(String desc, String price){
        descText = desc;
        priceText = price;
    }

    public CongratsDialog setWithdrawListener(WithdrawCallback2 listener){
        this.listener = listener;
        return this;
    }

    public CongratsDialog setTitleText(String title) {
        titleText = title;
        return this;
    }

    @Override
    public void onBackPressed() {
        // The back key does not close this dialog
    }
}
