/*
 * Attaches the dialog's turntable view field and clears it on unbind. The one-argument constructor
 * uses the window's decor view as the source, and unbind works once: target is nulled first, so a
 * second call throws IllegalStateException.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.valvavo.android.answer_db.widget.turntableview.LuckyPlateView;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class PkgTurntableDialog_ViewBinding implements Unbinder {

    private PkgTurntableDialog target;


    @UiThread
    public PkgTurntableDialog_ViewBinding(PkgTurntableDialog target) {
        // Delegates to the two-argument form with the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PkgTurntableDialog_ViewBinding(PkgTurntableDialog target, View source) {
        this.target = target;

        target.mTurntableView = Utils.findRequiredViewAsType(source, R.id.pkg_turntable_view, "field 'mTurntableView'", LuckyPlateView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PkgTurntableDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTurntableView = null;
    }
}
