/*
 * Settings screen wired with plain click listeners. Back finishes the activity. The user-agreement
 * and privacy buttons open BrowserActivity with a fixed title and a URL read from
 * PreferenceHelper. Feedback opens BrowserActivity with a hard-coded URL.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.utils.PreferenceHelper;

public class Setting2Activity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_fcct);
        // Listeners are attached after setContentView because findViewById needs the inflated
        // layout.
        bindClickListeners();

    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners(){
        // findViewById returns null if the layout lacks an id, and the setOnClickListener call
        // below would then throw.
        View backBtn = findViewById(R.id.back_btn);
        View userAgreementBtn = findViewById(R.id.setting_user_agreement);
        View privacyPolicyBtn = findViewById(R.id.setting_privacy_policy);
        View feedbackBtn = findViewById(R.id.setting_feedback1_btn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        userAgreementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read on every click rather than once at creation, so a value stored
                // later is still picked up.
                String url = PreferenceHelper.getInstance().getString("SP_USER_AGREEMENT_URL");
                BrowserActivity.start(Setting2Activity.this, "用户协议", url);
            }
        });
        privacyPolicyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = PreferenceHelper.getInstance().getString("SP_PRIVACY_URL");
                BrowserActivity.start(Setting2Activity.this, "隐私政策", url);
            }
        });
        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserActivity.start(Setting2Activity.this, "意见反馈", "https://support.qq.com/products/YOUR_PRODUCT_ID");
            }
        });

    }
}
