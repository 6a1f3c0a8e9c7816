package com.zalvabex.jubaopen.callback;

/** Hands back one string result, such as a device id. */
public interface CommonCallback {
    void onCallback(String result);
}
