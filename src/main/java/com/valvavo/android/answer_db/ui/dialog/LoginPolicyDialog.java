/*
 * Asks the user to agree or disagree with the user agreement and privacy policy, each title
 * opening its document in BrowserActivity. Agreeing calls PolicyListener.OnSuccess and then
 * closes; disagreeing only closes, with no callback. The document links leave the dialog open and
 * read their URLs from preferences when tapped.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.ui.activity.BrowserActivity;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.PreferenceHelper;

public class LoginPolicyDialog extends BaseDialog {

    @BindView(R.id.login_user_agreement)
    public TextView mUserAgreement;

    @BindView(R.id.login_privacy_policy)
    public TextView mPrivacypolicy;

    @BindView(R.id.login_unagree)
    public ImageView mUnagree;

    @BindView(R.id.login_agree)
    public ImageView mAgree;

    /**
     * Notified only on agree; when null, agreeing just closes the dialog.
     */
    private PolicyListener listener;
    public LoginPolicyDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_policy_fcct;
    }

    private void onDisagreeClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // No listener call is made, so a caller sees a refusal only as the dialog closing.
        dismiss();
    }

    private void onAgreeClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (listener != null) {
            // Called before dismiss, so the listener runs while the dialog is still showing.
            listener.OnSuccess();
        }
        dismiss();
    }

    @Override
    public void initViews() {
        super.initViews();
        mUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // Uses the same preference key as LoginDialog's agreement link, so both open the
                // same URL.
                String url=PreferenceHelper.getInstance().getString("SP_USER_AGREEMENT_URL");

                BrowserActivity.start(getContext(),"用户协议",
                        url
                       );

            }
        });
        mPrivacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
             // Read at tap time from SP_PRIVACY_URL; unlike LoginDialog's privacy link, this one
             // does not close the dialog.
             String   url=PreferenceHelper.getInstance().getString("SP_PRIVACY_URL");
                BrowserActivity.start(getContext(),"隐私政策",url);

            }
        });

        mUnagree.setOnClickListener(this::onDisagreeClick);
        mAgree.setOnClickListener(this::onAgreeClick);
    }

    public void setListener(PolicyListener listener) {
        this.listener = listener;
    }

    public interface PolicyListener {
        void OnSuccess();
    }
}
