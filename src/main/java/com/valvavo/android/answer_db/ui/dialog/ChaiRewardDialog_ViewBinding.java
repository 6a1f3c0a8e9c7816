/*
 * Fills the reward dialog's two view fields from a source view, and unbind clears them. Each field
 * is set from Utils.findRequiredViewAsType, called with the source, a view id, a field description and the expected
 * class.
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

public class ChaiRewardDialog_ViewBinding implements Unbinder {
    private ChaiRewardDialog target;

    @UiThread
    public ChaiRewardDialog_ViewBinding(ChaiRewardDialog target) {
        // Uses the dialog window's decor view as the source, so getWindow must return a window by
        // then.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChaiRewardDialog_ViewBinding(ChaiRewardDialog target, View source) {
        this.target = target;
        target.mRewardPriceTv = Utils.findRequiredViewAsType(source, R.id.task_reward_tv, "field 'mRewardPriceTv'", TextView.class);
        target.mCancleBtn = Utils.findRequiredViewAsType(source, R.id.task_cancle_btn, "field 'mCancleBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChaiRewardDialog target = this.target;
        if (target == null) {
            // A second unbind throws IllegalStateException.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first so the check above catches a repeat call. Both fields are
        // then nulled.
        this.target = null;
        target.mRewardPriceTv = null;
        target.mCancleBtn = null;
    }
}
