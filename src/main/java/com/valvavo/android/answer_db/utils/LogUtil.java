/*
 * Writes debug lines to the Android log, tagged Quiz by default; a null message is logged as null.
 */
package com.valvavo.android.answer_db.utils;

import android.util.Log;

/** The app's debug log. */
public class LogUtil {
    private static final String TAG = "Quiz";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
