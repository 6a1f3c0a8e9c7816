/*
 * Wires the five public view fields of MainTaskAdapter.Type1Holder to views under the item view
 * and clears them on unbind. Each field is assigned from Utils.findRequiredViewAsType, given the source view, the view
 * id, a label naming the field and the widget class the field expects. Ids and classes must match
 * the holder's BindView annotations and its layout.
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

public class MainTaskAdapter$Type1Holder_ViewBinding implements Unbinder {
    private MainTaskAdapter.Type1Holder target;

    @UiThread
    public MainTaskAdapter$Type1Holder_ViewBinding(MainTaskAdapter.Type1Holder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_task_title_tv, "field 'mTitleTv'", TextView.class);
        target.mTaskPb = Utils.findRequiredViewAsType(source, R.id.item_task_pb, "field 'mTaskPb'", ProgressBar.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.item_current_progress_tv, "field 'mProgressTv'", TextView.class);
        target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.item_task_reward_tv, "field 'mRewardTv'", TextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.item_confirm_btn, "field 'mConfirmBtn'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainTaskAdapter.Type1Holder target = this.target;
        // A second unbind throws, since the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTaskPb = null;
        target.mProgressTv = null;
        target.mRewardTv = null;
        target.mConfirmBtn = null;
    }
}
