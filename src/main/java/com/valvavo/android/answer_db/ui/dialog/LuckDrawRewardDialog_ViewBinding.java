/*
 * Assigns the five view fields of a LuckDrawRewardDialog from Utils.findRequiredViewAsType calls against a source view.
 * unbind clears them again and may run only once per binding.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class LuckDrawRewardDialog_ViewBinding implements Unbinder {

    private LuckDrawRewardDialog target;

    @UiThread
    public LuckDrawRewardDialog_ViewBinding(LuckDrawRewardDialog target) {
        // The dialog window's decor view is the source for all five Utils.findRequiredViewAsType calls.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckDrawRewardDialog_ViewBinding(LuckDrawRewardDialog target, View source) {
        this.target = target;

        target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.luck_draw_close, "field 'mCloseBtn'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.luck_draw_title, "field 'mTitleTv'", TextView.class);
        target.mValueTv = Utils.findRequiredViewAsType(source, R.id.luck_draw_value_tv, "field 'mValueTv'", TextView.class);
        target.mNextNumTv = Utils.findRequiredViewAsType(source, R.id.luck_draw_next_tv, "field 'mNextNumTv'", TextView.class);
        // mBtnIv is bound as a TextView, matching its declared type whatever its name says. The
        // dialog sets its text in initData.
        target.mBtnIv = Utils.findRequiredViewAsType(source, R.id.luck_draw_btn_tv, "field 'mBtnIv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckDrawRewardDialog target = this.target;
        // Throws on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseBtn = null;
        target.mTitleTv = null;
        target.mValueTv = null;
        target.mNextNumTv = null;
        target.mBtnIv = null;
    }
}
