/*
 * Stand-in for the ad SDK's manager: a plain stand-in that keeps the reported ad events in memory.
 */
package com.xiangzi.adsdk.core;

import java.util.ArrayList;
import java.util.List;

public class XzAdSdkManager {
    private static final XzAdSdkManager INSTANCE = new XzAdSdkManager();
    public final List<String> reports = new ArrayList<>();

    public static XzAdSdkManager get() {
        return INSTANCE;
    }

    /** Nothing is logged here, so the switch has nothing to turn. */
    public void openLog(boolean open) {
    }

    public void report(String page, String event) {
        reports.add(page + ":" + event);
    }
}
