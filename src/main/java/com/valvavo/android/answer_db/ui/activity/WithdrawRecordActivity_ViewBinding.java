/*
 * Looks up the four views of WithdrawRecordActivity by id under a root view and stores them in its
 * public fields. No click listeners are attached here; the activity sets the back button's
 * listener itself in initData. unbind() clears the four fields and can run only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Uses the decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    target.mRecordRv = Utils.findRequiredViewAsType(source, R.id.withdraw_record_rv, "field 'mRecordRv'", RecyclerView.class);
    target.mRecordEmpty = Utils.findRequiredViewAsType(source, R.id.withdraw_record_empty, "field 'mRecordEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystemBar = null;
    target.mBackBtn = null;
    target.mRecordRv = null;
    target.mRecordEmpty = null;
  }
}
