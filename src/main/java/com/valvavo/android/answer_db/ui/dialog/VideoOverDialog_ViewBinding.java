/*
 * Connects VideoOverDialog's tvReward field to the tv_reward view, and sets it back to null on
 * unbind.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class VideoOverDialog_ViewBinding implements Unbinder {
  private VideoOverDialog target;

  @UiThread
  public VideoOverDialog_ViewBinding(VideoOverDialog target) {
    // The dialog window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoOverDialog_ViewBinding(VideoOverDialog target, View source) {
    this.target = target;

    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOverDialog target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReward = null;
  }
}
