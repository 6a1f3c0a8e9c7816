/*
 * Connects RewardDialog's tvReward field to the tv_reward view in the dialog's layout, and sets
 * the field back to null on unbind.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target) {
    // With no root view given, the lookup searches the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target, View source) {
    this.target = target;

    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDialog target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReward = null;
  }
}
