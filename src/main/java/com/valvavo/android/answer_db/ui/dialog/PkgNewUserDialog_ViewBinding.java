/*
 * Attaches PkgNewUserDialog's six view fields to the views with matching layout ids, checking each
 * view's type: the cover and content layouts, the open and confirm buttons, the amount text and
 * the scrolling head list. unbind sets them back to null. The one-argument constructor roots the
 * lookup at the dialog window's decor view, so the dialog's content must already be set when it is
 * created.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.valvavo.android.answer_db.widget.VerticalScrollLayout;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class PkgNewUserDialog_ViewBinding implements Unbinder {
  private PkgNewUserDialog target;

  @UiThread
  public PkgNewUserDialog_ViewBinding(PkgNewUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PkgNewUserDialog_ViewBinding(PkgNewUserDialog target, View source) {
    this.target = target;

    target.mCoverLyout = Utils.findRequiredViewAsType(source, R.id.envelopes_cover_layout, "field 'mCoverLyout'", RelativeLayout.class);
    target.mOpenBtn = Utils.findRequiredViewAsType(source, R.id.envelopes_open_btn, "field 'mOpenBtn'", ImageView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.envelopes_content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mPkgValueTv = Utils.findRequiredViewAsType(source, R.id.pkg_value_tv, "field 'mPkgValueTv'", TextView.class);
    target.mPkgConfirmBtn = Utils.findRequiredViewAsType(source, R.id.pkg_confirm_btn, "field 'mPkgConfirmBtn'", ImageView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.pkg_scroll_layout, "field 'mScrollLayout'", VerticalScrollLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkgNewUserDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind throws at the null check instead of nulling
    // the fields twice.
    this.target = null;

    target.mCoverLyout = null;
    target.mOpenBtn = null;
    target.mContentLayout = null;
    target.mPkgValueTv = null;
    target.mPkgConfirmBtn = null;
    target.mScrollLayout = null;
  }
}
