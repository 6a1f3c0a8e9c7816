/*
 * Binds ForecastTurntableDialog's five view fields from the dialog's window and sends clicks on
 * both start buttons to its OnClick method. The two button views are kept in fields so unbind can
 * remove their click listeners after clearing every target reference.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvavo.android.answer_db.widget.VerticalScrollLayout;

import dt.hl.dabao.R;

public class ForecastTurntableDialog_ViewBinding implements Unbinder {
  private ForecastTurntableDialog target;

  /**
   * Held only so unbind can detach the listener set below.
   */
  private View startBtn1View;

  private View startBtn2View;

  @UiThread
  public ForecastTurntableDialog_ViewBinding(ForecastTurntableDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForecastTurntableDialog_ViewBinding(ForecastTurntableDialog target, View source) {
    this.target = target;

    target.mTurntable = Utils.findRequiredViewAsType(source, R.id.forecast_turntable_iv, "field 'mTurntable'", ImageView.class);
    View view;
    // The lookup is split into findRequiredView and castView so the same view can receive a
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.forecast_start_btn_1, "field 'mStartBtn1' and method 'OnClick'");
    target.mStartBtn1 = Utils.castView(view, R.id.forecast_start_btn_1, "field 'mStartBtn1'", ImageView.class);
    startBtn1View = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before target.OnClick runs, on
    // top of the dialog's own spinning and fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forecast_start_btn_2, "field 'mStartBtn2' and method 'OnClick'");
    target.mStartBtn2 = Utils.castView(view, R.id.forecast_start_btn_2, "field 'mStartBtn2'", TextView.class);
    startBtn2View = view;
    // Both buttons call the same method, so either one starts the same spin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.forecast_guide_iv, "field 'mGuideIv'", ImageView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.pkg_scroll_layout, "field 'mScrollLayout'", VerticalScrollLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastTurntableDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTurntable = null;
    target.mStartBtn1 = null;
    target.mStartBtn2 = null;
    target.mGuideIv = null;
    target.mScrollLayout = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    startBtn1View.setOnClickListener(null);
    startBtn1View = null;
    startBtn2View.setOnClickListener(null);
    startBtn2View = null;
  }
}
