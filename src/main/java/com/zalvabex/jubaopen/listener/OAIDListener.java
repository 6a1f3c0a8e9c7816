package com.zalvabex.jubaopen.listener;

/** Told the device's advertising id once it is known. */
public interface OAIDListener {
    void onGetOAIdSuccess(String oaid);
}
