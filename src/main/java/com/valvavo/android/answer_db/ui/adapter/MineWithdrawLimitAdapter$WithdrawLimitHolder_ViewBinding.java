/*
 * Connects WithdrawLimitHolder's seven view fields to its row layout and releases them. The
 * constructor fills each field from the source view by id, passing the field's label and the
 * widget class it must be. unbind throws if target is already null, then nulls target and every
 * field, so it works exactly once.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class MineWithdrawLimitAdapter$WithdrawLimitHolder_ViewBinding implements Unbinder {
    private MineWithdrawLimitAdapter.WithdrawLimitHolder target;

    @UiThread
    public MineWithdrawLimitAdapter$WithdrawLimitHolder_ViewBinding(MineWithdrawLimitAdapter.WithdrawLimitHolder target, View source) {
        this.target = target;

        // The ids must be in the inflated layout with matching widget types; the label passed with
        // each names the field.
        target.mLimtDesc1Tv = Utils.findRequiredViewAsType(source, R.id.mine_limited_desc1_tv, "field 'mLimtDesc1Tv'", TextView.class);
        target.mLimitPriceTv = Utils.findRequiredViewAsType(source, R.id.mine_limited_price_tv, "field 'mLimitPriceTv'", TextView.class);
        target.mLimtDesc2Tv = Utils.findRequiredViewAsType(source, R.id.mine_limited_desc2_tv, "field 'mLimtDesc2Tv'", TextView.class);
        target.mLimitTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_limited_time_tv, "field 'mLimitTimeTv'", TextView.class);
        target.mLimitPb = Utils.findRequiredViewAsType(source, R.id.mine_limited_withdrawal_pb, "field 'mLimitPb'", ProgressBar.class);
        target.mWithdrawalBtn2 = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_btn2, "field 'mWithdrawalBtn2'", ImageView.class);
        target.mWithdrawGuide = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_guide, "field 'mWithdrawGuide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineWithdrawLimitAdapter.WithdrawLimitHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's view references; the holder's running countdown
        // would then fail on its next tick.
        target.mLimtDesc1Tv = null;
        target.mLimitPriceTv = null;
        target.mLimtDesc2Tv = null;
        target.mLimitTimeTv = null;
        target.mLimitPb = null;
        target.mWithdrawalBtn2 = null;
        target.mWithdrawGuide = null;
    }
}
