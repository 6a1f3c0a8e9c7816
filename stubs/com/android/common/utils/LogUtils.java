/*
 * Stand-in for the ad SDK's log helper: writes to the Android log under the given tag when on.
 */
package com.android.common.utils;

import android.util.Log;

public class LogUtils {
    private static boolean enabled;
    private static String tag = "LogUtils";

    public static void init(boolean enable, String logTag) {
        enabled = enable;
        tag = logTag;
    }

    public static void e(String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
