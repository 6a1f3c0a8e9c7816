/*
 * Fills the account dialog's four view fields from a source view, and unbind clears them. Each
 * field is set from Utils.findRequiredViewAsType, called with the source, a view id, a field description and the expected
 * class.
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

public class AccountConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null marks the bindings as cleared.
     */
    private AccountConfirmDialog target;

    @UiThread
    public AccountConfirmDialog_ViewBinding(AccountConfirmDialog target) {
        // The one-argument form uses the dialog window's decor view as the source, so getWindow
        // must return a window by then.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountConfirmDialog_ViewBinding(AccountConfirmDialog target, View source) {
        this.target = target;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.account_title_tv, "field 'mTitleTv'", TextView.class);
        target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.account_user_head_iv, "field 'mUserHeadIv'", ImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.account_user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.account_confirm_btn, "field 'mConfirmBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountConfirmDialog target = this.target;
        // A repeat unbind throws instead of returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the four fields are nulled, so the check above catches a
        // second call.
        this.target = null;
        target.mTitleTv = null;
        target.mUserHeadIv = null;
        target.mUserNameTv = null;
        target.mConfirmBtn = null;
    }
}
