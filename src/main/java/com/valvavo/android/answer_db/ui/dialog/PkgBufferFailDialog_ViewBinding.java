/*
 * Attaches PkgBufferFailDialog's tips text, balance progress view and cancel image to the views
 * with matching layout ids, looked up either under the dialog window's decor view or under a given
 * root. Each view's type is checked during the lookup. unbind clears the fields and works once per
 * instance; a second call throws IllegalStateException because target is already null.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.valvavo.android.answer_db.widget.PkgBufferProgressView;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class PkgBufferFailDialog_ViewBinding implements Unbinder {
  private PkgBufferFailDialog target;

  @UiThread
  public PkgBufferFailDialog_ViewBinding(PkgBufferFailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PkgBufferFailDialog_ViewBinding(PkgBufferFailDialog target, View source) {
    this.target = target;

    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.quiz_buffer_tips, "field 'mTipsTv'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.quiz_buffer_pb, "field 'mPb'", PkgBufferProgressView.class);
    target.mCancleBtn = Utils.findRequiredViewAsType(source, R.id.quiz_cancle_btn, "field 'mCancleBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkgBufferFailDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTipsTv = null;
    target.mPb = null;
    target.mCancleBtn = null;
  }
}
