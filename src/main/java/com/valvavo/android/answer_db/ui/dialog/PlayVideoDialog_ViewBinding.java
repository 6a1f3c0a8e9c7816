/*
 * Attaches the play image and skip text fields of PlayVideoDialog and clears both on unbind.
 * Without an explicit source view the dialog window's decor view is used, and unbind throws
 * IllegalStateException if called again after target was cleared.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class PlayVideoDialog_ViewBinding implements Unbinder {
    
    private PlayVideoDialog target;


    @UiThread
    public PlayVideoDialog_ViewBinding(PlayVideoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayVideoDialog_ViewBinding(PlayVideoDialog target, View source) {
        this.target = target;

        target.img_play_video = Utils.findRequiredViewAsType(source, R.id.img_play_video, "field 'img_play_video'", ImageView.class);
        target.img_jump_next = Utils.findRequiredViewAsType(source, R.id.img_jump_next, "field 'img_jump_next'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PlayVideoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.img_play_video = null;
        target.img_jump_next = null;
    }
}
