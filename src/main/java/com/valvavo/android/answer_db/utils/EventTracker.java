/*
 * Wraps the one key and value in a fresh map and sends it with the event id through the analytics
 * agent, using the application context. A single shared instance is created when the class loads.
 */
package com.valvavo.android.answer_db.utils;

import com.umeng.analytics.MobclickAgent;
import com.valvavo.android.answer_db.AppApplication;

import java.util.HashMap;
import java.util.Map;

/** Reports an analytics event with one key and value. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, String key, String value) {
        Map<String, String> values = new HashMap<>();
        values.put(key, value);
        MobclickAgent.onEvent(AppApplication.getContext(), eventId, values);
    }
}
