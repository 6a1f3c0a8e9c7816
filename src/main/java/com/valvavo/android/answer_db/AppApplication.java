package com.valvavo.android.answer_db;

import android.app.Application;
import android.content.Context;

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
        InitManager.getInstance().init(this, false, null);
    }
}
