package com.alvotia.internal;

import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SensorListMapper {
    public static ArrayList toSensorInfoList(List sensorList) {
        ArrayList sensorList2 = new ArrayList(CollectionUtils2.ListUtils.sizeOrDefault(sensorList, 10));
        Iterator it = sensorList.iterator();
        while (it.hasNext()) {
            Sensor sensor = (Sensor) it.next();
            sensorList2.add(new StringPair2(sensor.getName(), sensor.getVendor()));
        }
        ArrayList arrayList = new ArrayList();
        Iterator it2 = sensorList2.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            StringPair2 sensorInfo = (StringPair2) next;
            if (sensorInfo.first != null || sensorInfo.second != null) {
                arrayList.add(next);
            }
        }
        return arrayList.isEmpty() ? null : arrayList;
    }
}
