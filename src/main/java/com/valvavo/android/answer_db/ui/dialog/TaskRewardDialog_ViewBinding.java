/*
 * Connects TaskRewardDialog's price text, reward button and close button fields to their layout
 * views by ID. unbind nulls all three fields, so the dialog drops its view references.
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

public class TaskRewardDialog_ViewBinding implements Unbinder {
  private TaskRewardDialog target;

  @UiThread
  public TaskRewardDialog_ViewBinding(TaskRewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskRewardDialog_ViewBinding(TaskRewardDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID, or a view of another type, fails here with a message
    // naming the field.
    target.mRewardPriceTv = Utils.findRequiredViewAsType(source, R.id.task_reward_tv, "field 'mRewardPriceTv'", TextView.class);
    target.mRewardBtn = Utils.findRequiredViewAsType(source, R.id.task_reward_btn, "field 'mRewardBtn'", ImageView.class);
    target.mCancleBtn = Utils.findRequiredViewAsType(source, R.id.task_cancle_btn, "field 'mCancleBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRewardDialog target = this.target;
    // target serves as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardPriceTv = null;
    target.mRewardBtn = null;
    target.mCancleBtn = null;
  }
}
