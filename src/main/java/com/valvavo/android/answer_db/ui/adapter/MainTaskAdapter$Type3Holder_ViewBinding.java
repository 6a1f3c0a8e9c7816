/*
 * Binds and clears the single title field of MainTaskAdapter.Type3Holder, the plain row used for
 * task types other than 1 and 2. Like the other bindings here, its unbind may run only once.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class MainTaskAdapter$Type3Holder_ViewBinding implements Unbinder {
    private MainTaskAdapter.Type3Holder target;

    @UiThread
    public MainTaskAdapter$Type3Holder_ViewBinding(MainTaskAdapter.Type3Holder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_task_title_tv, "field 'mTitleTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainTaskAdapter.Type3Holder target = this.target;
        // A repeated unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
    }
}
