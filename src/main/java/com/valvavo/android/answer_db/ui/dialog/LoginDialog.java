/*
 * Asks the user to log in, with a checkbox for accepting the user agreement and privacy policy and
 * links that open each document in BrowserActivity. The login button reports to the LoginListener,
 * calling OnSuccess when the box is checked and OnShowPolicy when it is not, and closes the dialog
 * either way. A tips label is visible only while AccountManager reports no logged-in account.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.ui.activity.BrowserActivity;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.PreferenceHelper;

import com.valvavo.android.answer_db.utils.AccountManager;

public class LoginDialog extends BaseDialog {

    @BindView(R.id.login_btn)
    public ImageView mLoginBtn;

    @BindView(R.id.login_confirm_cb)
    public CheckBox mConfirmCb;

    @BindView(R.id.login_user_agreement)
    public TextView mUserAgreement;

    @BindView(R.id.login_privacy_policy)
    public TextView mPrivacypolicy;

    @BindView(R.id.tv_login_tips)
    public TextView tv_login_tips;

    /**
     * Optional; when it is null the login button just closes the dialog.
     */
    private LoginListener listener;

    public LoginDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_fcct;
    }

    private void onConfirmClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // An unchecked box does not block the tap; it goes to OnShowPolicy instead, so a tap with
        // the box empty asks for the policy step rather than logging in.
        if (mConfirmCb.isChecked()) {
            if (listener != null) {
                listener.OnSuccess();
            }
        } else {
            if (listener != null) {
                listener.OnShowPolicy();
            }
        }
        dismiss();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Starts unchecked each time the views are initialised.
        mConfirmCb.setChecked(false);
        mLoginBtn.setOnClickListener(this::onConfirmClick);
        mUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // The URL is read from preferences under SP_USER_AGREEMENT_URL at tap time, so a
                // changed value is picked up; this link leaves the dialog open.
                String content = PreferenceHelper.getInstance().getString("SP_USER_AGREEMENT_URL");
                BrowserActivity.start(getContext(), "用户协议",

                        content);

            }
        });
        mPrivacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // Unlike the agreement link, this link closes the login dialog before opening the
                // policy page.
                LoginDialog.this.dismiss();
                String url=PreferenceHelper.getInstance().getString("SP_PRIVACY_URL");
               BrowserActivity.start(getContext(),"隐私政策",
                       url);

            }
        });
        // The check runs once, in initViews, so a login that happens while the dialog is open does
        // not update the label.
        if (AccountManager.getInstance().isLoggedIn()) {
            tv_login_tips.setVisibility(View.INVISIBLE);
        } else {
            tv_login_tips.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public interface LoginListener {
        void OnSuccess();

        void OnShowPolicy();
    }

}
