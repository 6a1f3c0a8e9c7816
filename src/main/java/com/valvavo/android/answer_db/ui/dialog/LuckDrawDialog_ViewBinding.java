/*
 * Connects a LuckDrawDialog's view fields to views under a source view, and later clears them.
 * Construction assigns all 26 fields from Utils.findRequiredViewAsType calls. Each call gets the source, a layout id, a
 * field description and the expected class. The fields form eight groups of background, reward and
 * reward-text views, plus the start button and the countdown text. unbind sets the same fields to
 * null and drops the stored target. Both steps share that target, so unbind must follow
 * construction and may run only once.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class LuckDrawDialog_ViewBinding implements Unbinder {

    /**
     * Dialog whose fields are filled here. Kept until unbind, which nulls it so that a second
     * unbind can be detected.
     */
    private LuckDrawDialog target;

    @UiThread
    public LuckDrawDialog_ViewBinding(LuckDrawDialog target) {
        // Takes the dialog window's decor view, so the whole window's view tree is the source
        // passed to every Utils.findRequiredViewAsType call below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckDrawDialog_ViewBinding(LuckDrawDialog target, View source) {
        this.target = target;

        // The bg fields are typed LinearLayout and the reward "Iv" fields TextView, whatever their
        // suffix says. Each class argument matches the field's declared type, so changing a view
        // type means changing both the dialog field and this argument.
        target.mBg1Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg1_iv, "field 'mBg1Iv'", LinearLayout.class);
        target.mReward1Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward1_iv, "field 'mReward1Iv'", TextView.class);
        target.mReward1Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward1_tv, "field 'mReward1Tv'", TextView.class);
        target.mBg2Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg2_iv, "field 'mBg2Iv'", LinearLayout.class);
        target.mReward2Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward2_iv, "field 'mReward2Iv'", TextView.class);
        target.mReward2Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward2_tv, "field 'mReward2Tv'", TextView.class);
        target.mBg3Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg3_iv, "field 'mBg3Iv'", LinearLayout.class);
        target.mReward3Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward3_iv, "field 'mReward3Iv'", TextView.class);
        target.mReward3Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward3_tv, "field 'mReward3Tv'", TextView.class);
        target.mBg4Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg4_iv, "field 'mBg4Iv'", LinearLayout.class);
        target.mReward4Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward4_iv, "field 'mReward4Iv'", TextView.class);
        target.mReward4Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward4_tv, "field 'mReward4Tv'", TextView.class);
        target.mBg5Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg5_iv, "field 'mBg5Iv'", LinearLayout.class);
        target.mReward5Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward5_iv, "field 'mReward5Iv'", TextView.class);
        target.mReward5Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward5_tv, "field 'mReward5Tv'", TextView.class);
        target.mBg6Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg6_iv, "field 'mBg6Iv'", LinearLayout.class);
        target.mReward6Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward6_iv, "field 'mReward6Iv'", TextView.class);
        target.mReward6Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward6_tv, "field 'mReward6Tv'", TextView.class);
        target.mBg7Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg7_iv, "field 'mBg7Iv'", LinearLayout.class);
        target.mReward7Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward7_iv, "field 'mReward7Iv'", TextView.class);
        target.mReward7Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward7_tv, "field 'mReward7Tv'", TextView.class);
        target.mBg8Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_bg8_iv, "field 'mBg8Iv'", LinearLayout.class);
        target.mReward8Iv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward8_iv, "field 'mReward8Iv'", TextView.class);
        target.mReward8Tv = Utils.findRequiredViewAsType(source, R.id.luck_draw_reward8_tv, "field 'mReward8Tv'", TextView.class);
        // The start button is the only ImageView among the bound fields.
        target.mStartBtn = Utils.findRequiredViewAsType(source, R.id.luck_draw_start_btn, "field 'mStartBtn'", ImageView.class);
        target.mCoutDownTv = Utils.findRequiredViewAsType(source, R.id.luck_draw_cout_down_tv, "field 'mCoutDownTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckDrawDialog target = this.target;
        // A second unbind throws here instead of running again, because the first one already
        // released the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above fails on any later call.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the dialog must not touch
        // these fields after unbind.
        target.mBg1Iv = null;
        target.mReward1Iv = null;
        target.mReward1Tv = null;
        target.mBg2Iv = null;
        target.mReward2Iv = null;
        target.mReward2Tv = null;
        target.mBg3Iv = null;
        target.mReward3Iv = null;
        target.mReward3Tv = null;
        target.mBg4Iv = null;
        target.mReward4Iv = null;
        target.mReward4Tv = null;
        target.mBg5Iv = null;
        target.mReward5Iv = null;
        target.mReward5Tv = null;
        target.mBg6Iv = null;
        target.mReward6Iv = null;
        target.mReward6Tv = null;
        target.mBg7Iv = null;
        target.mReward7Iv = null;
        target.mReward7Tv = null;
        target.mBg8Iv = null;
        target.mReward8Iv = null;
        target.mReward8Tv = null;
        target.mStartBtn = null;
        target.mCoutDownTv = null;
    }
}
