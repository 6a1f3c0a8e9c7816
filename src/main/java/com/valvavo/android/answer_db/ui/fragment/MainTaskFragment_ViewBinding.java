/*
 * Binds and unbinds the fragment's task RecyclerView. The constructor looks up main_task_rv in the
 * given view and assigns it to mTaskRv, and unbind clears that reference.
 */
package com.valvavo.android.answer_db.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class MainTaskFragment_ViewBinding implements Unbinder {
    private MainTaskFragment target;

    @UiThread
    public MainTaskFragment_ViewBinding(MainTaskFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
        target.mTaskRv = Utils.findRequiredViewAsType(source, R.id.main_task_rv, "field 'mTaskRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTaskFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTaskRv = null;
    }
}
