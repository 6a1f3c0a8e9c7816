/*
 * Stand-in for the device-id SDK: a plain stand-in whose id for this install is a random UUID made
 * at init and given to every query.
 */
package cn.shuzilm.core;

import android.content.Context;

import java.util.UUID;

public class Main {
    private static String deviceId = "";

    public static void init(Context context, String appKey) {
        deviceId = UUID.randomUUID().toString();
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        listener.handler(deviceId);
    }
}
