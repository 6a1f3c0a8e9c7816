package com.valvavo.android.answer_db;

import android.app.Application;
import android.content.Context;

import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.zalvabex.jubaopen.manager.InitManager;

/**
 * The app's Application: keeps the application context that the screens and helpers read.
 */
public class AppApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The agreement and privacy pages ship in the assets; their URLs are kept unless already set.
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        if (prefs.getString("SP_USER_AGREEMENT_URL").isEmpty()) {
            prefs.putString("SP_USER_AGREEMENT_URL", "file:///android_asset/agreement.html");
        }
        if (prefs.getString("SP_PRIVACY_URL").isEmpty()) {
            prefs.putString("SP_PRIVACY_URL", "file:///android_asset/privacy.html");
        }
        InitManager.getInstance().init(this, false, null);
    }
}
