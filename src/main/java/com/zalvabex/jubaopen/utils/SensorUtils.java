/*
 * Registers the single shared instance for accelerometer updates at the normal rate and copies
 * each reading's three axis values into the static fields c, d and e of i_2. Nothing is registered
 * when there is no sensor service or no accelerometer, and those fields then keep whatever they
 * already held.
 */
package com.zalvabex.jubaopen.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import f.a.b.g.i_2;

/** Keeps the accelerometer's last x, y and z readings where the equipment request reads them. */
public class SensorUtils implements SensorEventListener {
    private static final SensorUtils INSTANCE = new SensorUtils();

    public static SensorUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        i_2.c = event.values[0];
        i_2.d = event.values[1];
        i_2.e = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
