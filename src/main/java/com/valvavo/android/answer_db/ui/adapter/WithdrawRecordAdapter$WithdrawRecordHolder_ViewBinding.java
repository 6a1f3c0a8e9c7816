/*
 * Fills the withdrawal-record holder's five view fields from a source view, and unbind clears
 * them. Each field is set from Utils.findRequiredViewAsType, called with the source, a view id, a field description and
 * the expected class.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class WithdrawRecordAdapter$WithdrawRecordHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Null means the bindings were already cleared.
     */
    private WithdrawRecordAdapter.WithdrawRecordHolder target;

    @UiThread
    public WithdrawRecordAdapter$WithdrawRecordHolder_ViewBinding(WithdrawRecordAdapter.WithdrawRecordHolder target, View source) {
        this.target = target;
        // Each id here must match the one in the holder's BindView annotation, or the holder gets
        // whatever this lookup returns for a different view.
        target.mWithdrawBg = Utils.findRequiredViewAsType(source, R.id.withdraw_record_bg, "field 'mWithdrawBg'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_withdraw_title_tv, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.item_withdraw_price_tv, "field 'mPriceTv'", TextView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.item_withdraw_tips_tv, "field 'mTips'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.item_withdrawtime_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordAdapter.WithdrawRecordHolder target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so later calls hit the check. The holder's five fields
        // are then nulled.
        this.target = null;
        target.mWithdrawBg = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mTips = null;
        target.mTimeTv = null;
    }
}
