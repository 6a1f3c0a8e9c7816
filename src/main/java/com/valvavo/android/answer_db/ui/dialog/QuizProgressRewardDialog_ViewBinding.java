/*
 * Attaches the dialog's background, confirm and guide image fields and clears all three on unbind.
 * The one-argument constructor uses the window's decor view as source; target is nulled first, so
 * a second unbind throws IllegalStateException instead of clearing again.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class QuizProgressRewardDialog_ViewBinding implements Unbinder {
    private QuizProgressRewardDialog target;

    @UiThread
    public QuizProgressRewardDialog_ViewBinding(QuizProgressRewardDialog target) {
        // Delegates to the two-argument form with the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuizProgressRewardDialog_ViewBinding(QuizProgressRewardDialog target, View source) {
        this.target = target;

        target.mBgAnimIv = Utils.findRequiredViewAsType(source, R.id.reward_bg_anim_iv, "field 'mBgAnimIv'", ImageView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.reward_confirm_btn, "field 'mConfirmBtn'", ImageView.class);
        target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.reward_guide_iv, "field 'mGuideIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizProgressRewardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgAnimIv = null;
        target.mConfirmBtn = null;
        target.mGuideIv = null;
    }
}
