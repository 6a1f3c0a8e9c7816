/*
 * Stand-in for the device-id SDK's callback.
 */
package cn.shuzilm.core;

public interface Listener {
    void handler(String deviceId);
}
