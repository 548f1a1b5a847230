package com.alvotia.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public final class SensorCollector {
    public final SensorManager sensorManager;
    public final SensorListMapper sensorFilter;

    public SensorCollector(Context applicationContext) {
        sensorManager = (SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE);

        sensorFilter = new SensorListMapper();
    }

    /**
     * Collect all device sensors.
     */
    public ArrayList getSensors() {
        try {
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

            return SensorListMapper.toSensorInfoList(sensorList);
        } catch (Throwable throwable) {
            return null;
        }
    }
}
