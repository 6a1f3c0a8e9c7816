/*
 * Stand-in for the Umeng analytics agent: a plain stand-in that keeps the reported pages and
 * events in memory instead of sending them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> reported = new ArrayList<>();

    public static void onPageStart(String page) {
        reported.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        reported.add("pageEnd:" + page);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        reported.add(eventId + ":" + values);
    }
}
