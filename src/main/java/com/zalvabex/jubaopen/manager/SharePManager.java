/*
 * Holds the app's version name and two strings, the OAID and the SMID, in the private preferences
 * file jubaopen. init must run before any getter or setter of those two ids, because prefs stays
 * null until then. An unknown package name leaves the version name empty.
 */
package com.zalvabex.jubaopen.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dt.hl.dabao.xstone.android.sdk.utils.ChannelTools;

/** The init's saved device ids (OAID, device-id SDK id), with the app's channel and version name. */
public class SharePManager {
    private static final SharePManager INSTANCE = new SharePManager();
    private SharedPreferences prefs;
    private String versionName = "";

    public static SharePManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("jubaopen", Context.MODE_PRIVATE);
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
    }

    public String getChannel() {
        // The channel is fetched from ChannelTools on each call and is not stored here.
        return ChannelTools.getChannel();
    }

    public String getVn() {
        return versionName;
    }

    public String getSMID() {
        // An id that was never set reads as the empty string.
        return prefs.getString("smid", "");
    }

    public void setSMID(String smid) {
        prefs.edit().putString("smid", smid).apply();
    }

    public String getOAID() {
        return prefs.getString("oaid", "");
    }

    public void setOAID(String oaid) {
        prefs.edit().putString("oaid", oaid).apply();
    }
}
