/*
 * Fills the withdrawal holder's three view fields from a source view, and unbind clears them. Each
 * field is set from Utils.findRequiredViewAsType, called with the source, a view id, a field description and the expected
 * class.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class MineWithdrawalAdapter$WithdrawalHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind. A null value marks the bindings as already cleared.
     */
    private MineWithdrawalAdapter.WithdrawalHolder target;

    @UiThread
    public MineWithdrawalAdapter$WithdrawalHolder_ViewBinding(MineWithdrawalAdapter.WithdrawalHolder target, View source) {
        this.target = target;
        target.mBg = Utils.findRequiredViewAsType(source, R.id.item_mine_withdrawal_bg, "field 'mBg'", RelativeLayout.class);
        target.mTag = Utils.findRequiredViewAsType(source, R.id.item_mine_withdrawal_tag, "field 'mTag'", ImageView.class);
        target.mTextTv = Utils.findRequiredViewAsType(source, R.id.item_mine_withdrawal_tv, "field 'mTextTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineWithdrawalAdapter.WithdrawalHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call fails the check above.
        this.target = null;
        target.mBg = null;
        target.mTag = null;
        target.mTextTv = null;
    }
}
