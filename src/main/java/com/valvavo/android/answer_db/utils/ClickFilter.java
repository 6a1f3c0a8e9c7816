package com.valvavo.android.answer_db.utils;

import android.os.SystemClock;

/** Click debounce: a click that follows the last one too soon is a fast click and is dropped. */
public class ClickFilter {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < INTERVAL_MS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
