/*
 * Turns a list of Android Sensor objects into name and vendor pairs. Pairs where both are null are
 * dropped, and an empty result is returned as null.
 */
package com.alvotia.internal;

import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SensorListMapper {
    public static ArrayList toSensorInfoList(List sensorList) {
        // The capacity hint is the list size when the input is a collection, else 10.
        ArrayList sensorList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sensorList, 10));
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
            // A pair is kept if either string is present; for three sensors with one lacking both
            // name and vendor, two pairs remain.
            if (sensorInfo.getFirst() != null || sensorInfo.getSecond() != null) {
                arrayList.add(next);
            }
        }
        // Callers get null rather than an empty list, for example when the device reports no
        // sensors.
        return arrayList.isEmpty() ? null : arrayList;
    }
}
