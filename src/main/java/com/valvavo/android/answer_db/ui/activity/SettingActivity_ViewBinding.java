/*
 * Connects SettingActivity's bound view fields and its click handler to views found under a root
 * view, and later undoes that. The constructor looks up each view by id and stores it in the
 * matching public field of the activity. For the eight clickable views it also keeps the view in a
 * private field and attaches a listener that forwards the click to target.OnClick. unbind() is the
 * matching teardown: it clears the activity's fields and removes each stored listener, and it can
 * run only once. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content view is set.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Clickable views are kept here only so that unbind() can detach their listeners.
   */
  private View backBtnView;
  private View userIdLayoutView;
  private View userAgreementView;
  private View privacyPolicyView;
  private View feedbackBtnView;
  private View loginBtnView;
  private View unloginView;
  private View unregisterView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root so that every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
    // Each clickable entry stores the same view both in the activity field and in the private
    // holder, then attaches a forwarding listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'OnClick'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    backBtnView = view;
    // Every listener passes the clicked view to OnClick, which switches on its id, so all eight
    // views share one dispatch method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.setting_head_img_iv, "field 'mHeadImgIv'", ImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.setting_nickname_tv, "field 'mNicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_userid_rl, "field 'mUserIdLayout' and method 'OnClick'");
    target.mUserIdLayout = Utils.castView(view, R.id.setting_userid_rl, "field 'mUserIdLayout'", RelativeLayout.class);
    userIdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.setting_userid_tv, "field 'mUserIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_user_agreement, "field 'mUserAgreement' and method 'OnClick'");
    target.mUserAgreement = Utils.castView(view, R.id.setting_user_agreement, "field 'mUserAgreement'", RelativeLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_policy, "field 'mPrivacypolicy' and method 'OnClick'");
    target.mPrivacypolicy = Utils.castView(view, R.id.setting_privacy_policy, "field 'mPrivacypolicy'", RelativeLayout.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback_btn, "field 'mFeedbackBtn' and method 'OnClick'");
    target.mFeedbackBtn = Utils.castView(view, R.id.setting_feedback_btn, "field 'mFeedbackBtn'", RelativeLayout.class);
    feedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_btn, "field 'mLoginBtn' and method 'OnClick'");
    target.mLoginBtn = Utils.castView(view, R.id.setting_login_btn, "field 'mLoginBtn'", ImageView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.setting_version_tv = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'setting_version_tv'", TextView.class);
    target.cb_recommend_switch = Utils.findRequiredViewAsType(source, R.id.cb_recommend_switch, "field 'cb_recommend_switch'", CheckBox.class);
    // setting_unlogin and setting_unregister have no activity field; only the holder and the
    // listener are kept.
    view = Utils.findRequiredView(source, R.id.setting_unlogin, "method 'OnClick'");
    unloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_unregister, "method 'OnClick'");
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Teardown for the binding, meant to run once. this.target is set to null first, so a repeated
   * call fails the null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, SettingActivity's null checks on views such as mLoginBtn and
    // mHeadImgIv stop later code from dereferencing them.
    target.mSystemBar = null;
    target.mBackBtn = null;
    target.mHeadImgIv = null;
    target.mNicknameTv = null;
    target.mUserIdLayout = null;
    target.mUserIdTv = null;
    target.mUserAgreement = null;
    target.mPrivacypolicy = null;
    target.mFeedbackBtn = null;
    target.mLoginBtn = null;
    target.setting_version_tv = null;
    target.cb_recommend_switch = null;

    // Removing the listeners means the views no longer hold listener objects that reference the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    userIdLayoutView.setOnClickListener(null);
    userIdLayoutView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    unloginView.setOnClickListener(null);
    unloginView = null;
    unregisterView.setOnClickListener(null);
    unregisterView = null;
  }
}
