/*
 * Connects TextWatchAdDialog's skip, complete and load-failed buttons and its title text to their
 * layout views. unbind sets all four fields back to null.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class TextWatchAdDialog_ViewBinding implements Unbinder {
  private TextWatchAdDialog target;

  @UiThread
  public TextWatchAdDialog_ViewBinding(TextWatchAdDialog target) {
    // The lookup searches the dialog window's decor view, so the dialog's content must be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextWatchAdDialog_ViewBinding(TextWatchAdDialog target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; otherwise it fails with a message naming
    // the field.
    target.jump_show_ad = Utils.findRequiredViewAsType(source, R.id.jump_show_ad, "field 'jump_show_ad'", Button.class);
    target.close_show_ad = Utils.findRequiredViewAsType(source, R.id.close_show_ad, "field 'close_show_ad'", Button.class);
    target.change_text_title_content = Utils.findRequiredViewAsType(source, R.id.change_text_title_content, "field 'change_text_title_content'", TextView.class);
    target.ad_load_faile = Utils.findRequiredViewAsType(source, R.id.ad_load_faile, "field 'ad_load_faile'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextWatchAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so a second unbind throws instead of running
    // again.
    this.target = null;

    target.jump_show_ad = null;
    target.close_show_ad = null;
    target.change_text_title_content = null;
    target.ad_load_faile = null;
  }
}
