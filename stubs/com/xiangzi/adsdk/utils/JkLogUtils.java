/*
 * Stand-in for the ad SDK's log helper: writes errors to the Android log.
 */
package com.xiangzi.adsdk.utils;

import android.util.Log;

public class JkLogUtils {
    public static void e(String message) {
        Log.e("JkLogUtils", message);
    }
}
