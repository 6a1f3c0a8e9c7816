/*
 * Assigns the six view fields of a LuckForecastDialog, including the custom VerticalScrollLayout,
 * from Utils.findRequiredViewAsType calls against a source view, and nulls them in unbind. The stored target links the
 * two steps, so unbind must follow construction and a repeat call throws.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.valvavo.android.answer_db.widget.VerticalScrollLayout;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class LuckForecastDialog_ViewBinding implements Unbinder {

    private LuckForecastDialog target;

    @UiThread
    public LuckForecastDialog_ViewBinding(LuckForecastDialog target) {
        // The dialog window's decor view supplies the source for every field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckForecastDialog_ViewBinding(LuckForecastDialog target, View source) {
        this.target = target;

        target.mBgAnimIv = Utils.findRequiredViewAsType(source, R.id.forecast_bg_anim_iv, "field 'mBgAnimIv'", ImageView.class);
        target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.forecast_user_head_iv, "field 'mUserHeadIv'", ImageView.class);
        target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.forecast_percent_tv, "field 'mPercentTv'", TextView.class);
        target.mNextNumTv = Utils.findRequiredViewAsType(source, R.id.forecast_next_num, "field 'mNextNumTv'", TextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.forecast_confirm_btn, "field 'mConfirmBtn'", ImageView.class);
        // The class argument is the custom VerticalScrollLayout, matching the field's declared
        // type. Changing the layout's view type means changing both.
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.forecast_scroll_layout, "field 'mScrollLayout'", VerticalScrollLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckForecastDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so any later unbind fails the check above.
        this.target = null;

        target.mBgAnimIv = null;
        target.mUserHeadIv = null;
        target.mPercentTv = null;
        target.mNextNumTv = null;
        target.mConfirmBtn = null;
        target.mScrollLayout = null;
    }
}
