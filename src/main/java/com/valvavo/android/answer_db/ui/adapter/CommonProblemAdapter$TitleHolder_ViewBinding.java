/*
 * Assigns and later clears the single title TextView field of a CommonProblemAdapter.TitleHolder.
 * It uses the same id as the ProblemHolder's title because each holder inflates its own layout.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class CommonProblemAdapter$TitleHolder_ViewBinding implements Unbinder {
    private CommonProblemAdapter.TitleHolder target;

    @UiThread
    public CommonProblemAdapter$TitleHolder_ViewBinding(CommonProblemAdapter.TitleHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.problem_title_tv, "field 'mTitleTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonProblemAdapter.TitleHolder target = this.target;
        // The target is cleared before its field, so any later unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
    }
}
