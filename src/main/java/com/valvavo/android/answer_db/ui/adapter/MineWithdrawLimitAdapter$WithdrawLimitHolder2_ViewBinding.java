/*
 * Connects WithdrawLimitHolder2's view fields to its row layout and clears them again. The
 * constructor assigns each of the six fields from the source view by id, with a field label and
 * the expected widget class. unbind nulls all six and may run only once per binding.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class MineWithdrawLimitAdapter$WithdrawLimitHolder2_ViewBinding implements Unbinder {
    private MineWithdrawLimitAdapter.WithdrawLimitHolder2 target;

    @UiThread
    public MineWithdrawLimitAdapter$WithdrawLimitHolder2_ViewBinding(MineWithdrawLimitAdapter.WithdrawLimitHolder2 target, View source) {
        this.target = target;

        // The string names the holder field each lookup fills.
        target.mLimitTitleTv = Utils.findRequiredViewAsType(source, R.id.mine_limited_title_tv, "field 'mLimitTitleTv'", TextView.class);
        target.mLimitPb = Utils.findRequiredViewAsType(source, R.id.mine_limited_withdrawal_pb, "field 'mLimitPb'", ProgressBar.class);
        target.mWithdrawalBtn2 = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_btn2, "field 'mWithdrawalBtn2'", ImageView.class);
        target.mWithdrawGuide = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_guide, "field 'mWithdrawGuide'", ImageView.class);
        target.mLimitTimeLayout = Utils.findRequiredViewAsType(source, R.id.mine_limited_time_layout, "field 'mLimitTimeLayout'", LinearLayout.class);
        target.mLimitTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_limited_time_tv, "field 'mLimitTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineWithdrawLimitAdapter.WithdrawLimitHolder2 target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's views are null, so a later bind or tick would fail.
        target.mLimitTitleTv = null;
        target.mLimitPb = null;
        target.mWithdrawalBtn2 = null;
        target.mWithdrawGuide = null;
        target.mLimitTimeLayout = null;
        target.mLimitTimeTv = null;
    }
}
