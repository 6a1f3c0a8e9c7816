/*
 * Connects PkgBufferDialog's four view fields to the views of a layout and detaches them again.
 * The one-argument constructor uses the dialog window's decor view as the root. The other
 * constructor looks up each id under the given root, checks its type, and writes the result
 * straight into the dialog's fields, so both run on the UI thread once the content view is set.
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

public class PkgBufferDialog_ViewBinding implements Unbinder {
  private PkgBufferDialog target;

  @UiThread
  public PkgBufferDialog_ViewBinding(PkgBufferDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PkgBufferDialog_ViewBinding(PkgBufferDialog target, View source) {
    this.target = target;

    target.mAnimBg = Utils.findRequiredViewAsType(source, R.id.quiz_reward_bg, "field 'mAnimBg'", ImageView.class);
    target.mRewardBtn1 = Utils.findRequiredViewAsType(source, R.id.quiz_reward_btn1, "field 'mRewardBtn1'", ImageView.class);
    target.mRewardBtn2 = Utils.findRequiredViewAsType(source, R.id.quiz_reward_btn2, "field 'mRewardBtn2'", ImageView.class);
    target.mCancleBtn = Utils.findRequiredViewAsType(source, R.id.quiz_cancle_btn, "field 'mCancleBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkgBufferDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind call fail the check above.
    this.target = null;

    target.mAnimBg = null;
    target.mRewardBtn1 = null;
    target.mRewardBtn2 = null;
    target.mCancleBtn = null;
  }
}
