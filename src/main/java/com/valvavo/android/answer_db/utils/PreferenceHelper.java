/*
 * Reads and writes typed values in the private preferences file app_prefs of the application
 * context. The single helper is rebuilt whenever the application context differs from the one it
 * was built with, so fetching it through getInstance each time keeps it bound to the current
 * context. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.valvavo.android.answer_db.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvavo.android.answer_db.AppApplication;

/** The app's saved values, kept across restarts in its shared preferences. */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences prefs;
    private final Context context;

    private PreferenceHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The saved values of the running application. */
    public static synchronized PreferenceHelper getInstance() {
        // Compares by identity, so any other context object replaces the helper with one bound to
        // that context.
        if (instance == null || instance.context != AppApplication.getContext()) {
            instance = new PreferenceHelper(AppApplication.getContext());
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as the empty string rather than null.
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
