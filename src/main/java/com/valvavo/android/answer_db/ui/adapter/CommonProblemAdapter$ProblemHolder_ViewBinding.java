/*
 * Fills the four public view fields of a CommonProblemAdapter.ProblemHolder and empties them again
 * on unbind. Each field is assigned from Utils.findRequiredViewAsType, given the source view, the view id, a label naming
 * the field and the widget class the field expects; ids and classes must match the holder's
 * BindView annotations.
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

public class CommonProblemAdapter$ProblemHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it is set to null on unbind, which is how a second unbind is
     * detected.
     */
    private CommonProblemAdapter.ProblemHolder target;

    @UiThread
    public CommonProblemAdapter$ProblemHolder_ViewBinding(CommonProblemAdapter.ProblemHolder target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.problem_layout_rl, "field 'mLayout'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.problem_title_tv, "field 'mTitleTv'", TextView.class);
        target.mStateIv = Utils.findRequiredViewAsType(source, R.id.problem_state_iv, "field 'mStateIv'", ImageView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.problem_content_tv, "field 'mContentTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonProblemAdapter.ProblemHolder target = this.target;
        // Calling unbind twice throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mTitleTv = null;
        target.mStateIv = null;
        target.mContentTv = null;
    }
}
