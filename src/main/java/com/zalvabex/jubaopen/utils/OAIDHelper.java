package com.zalvabex.jubaopen.utils;

import android.content.Context;
import android.provider.Settings;

import com.zalvabex.jubaopen.listener.OAIDListener;

/** Reads the device's id (the secure ANDROID_ID) and hands it to the listener. */
public class OAIDHelper {
    public OAIDHelper(Context context, OAIDListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onGetOAIdSuccess(id == null ? "" : id);
    }
}
