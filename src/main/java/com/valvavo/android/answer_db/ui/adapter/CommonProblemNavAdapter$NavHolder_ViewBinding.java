/*
 * Assigns and clears the one TextView field of a CommonProblemNavAdapter.NavHolder. The
 * constructor binds from the source view passed in, and unbind may be called only once.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class CommonProblemNavAdapter$NavHolder_ViewBinding implements Unbinder {
    private CommonProblemNavAdapter.NavHolder target;

    @UiThread
    public CommonProblemNavAdapter$NavHolder_ViewBinding(CommonProblemNavAdapter.NavHolder target, View source) {
        this.target = target;

        target.mNavTv = Utils.findRequiredViewAsType(source, R.id.problem_nav_tv, "field 'mNavTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonProblemNavAdapter.NavHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat call throw at the check above rather than clear the
        // field twice.
        this.target = null;

        target.mNavTv = null;
    }
}
