/*
 * Looks up LoginPolicyDialog's four view fields by id in the dialog's window, assigns them, and
 * clears them in unbind; the click listeners are attached by the dialog itself.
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

public class LoginPolicyDialog_ViewBinding implements Unbinder {
  private LoginPolicyDialog target;

  @UiThread
  public LoginPolicyDialog_ViewBinding(LoginPolicyDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPolicyDialog_ViewBinding(LoginPolicyDialog target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view has
    // another type.
    target.mUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_user_agreement, "field 'mUserAgreement'", TextView.class);
    target.mPrivacypolicy = Utils.findRequiredViewAsType(source, R.id.login_privacy_policy, "field 'mPrivacypolicy'", TextView.class);
    target.mUnagree = Utils.findRequiredViewAsType(source, R.id.login_unagree, "field 'mUnagree'", ImageView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'mAgree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPolicyDialog target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAgreement = null;
    target.mPrivacypolicy = null;
    target.mUnagree = null;
    target.mAgree = null;
  }
}
