/*
 * Binds the single tv_reward text view of ReportRewardDialog and nulls it on unbind. It searches
 * the window's decor view unless another root is given. A missing view fails at bind time, and a
 * second unbind throws IllegalStateException.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class ReportRewardDialog_ViewBinding implements Unbinder {
  private ReportRewardDialog target;

  @UiThread
  public ReportRewardDialog_ViewBinding(ReportRewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRewardDialog_ViewBinding(ReportRewardDialog target, View source) {
    this.target = target;

    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRewardDialog target = this.target;
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.tvReward = null;
  }
}
