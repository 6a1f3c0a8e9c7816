/*
 * Stand-in for the ad SDK's string helper.
 */
package com.android.common.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
