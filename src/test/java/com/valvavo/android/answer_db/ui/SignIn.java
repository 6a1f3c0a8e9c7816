package com.valvavo.android.answer_db.ui;

import dt.hl.dabao.xstone.android.sdk.utils.WxHandler;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;

/** Signs the test user in through the SDK's WeChat bind, as the login dialogs do. */
public final class SignIn {
    public static void bind() {
        XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
            @Override
            public void onWxBindSuccess() {
            }

            @Override
            public void onWxBindError(String msg) {
            }
        });
    }
}
