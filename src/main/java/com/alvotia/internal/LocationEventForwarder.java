/*
 * Receives Android location callbacks and forwards each one to every listener in the provider's
 * pendingListeners. The callbacks do no work themselves. Each one passes the provider and a
 * runnable to ConditionalRunnerKt.tryPost, and the static notify methods do the fan-out when that
 * runnable runs.
 */
package com.alvotia.internal;

import android.location.Location;
import android.location.LocationListener;

import java.util.Iterator;

import kotlin.TuplesKt;

public final class LocationEventForwarder implements LocationListener {

    public final LocationProvider holder;

    public LocationEventForwarder(LocationProvider holder) {
        this.holder = holder;
    }

    @Override
    public final void onLocationChanged(Location location) {
        ConditionalRunnerKt.tryPost(holder, () -> notifyLocationChanged(holder, location));
    }

    @Override
    public final void onProviderDisabled(String provider) {
        ConditionalRunnerKt.tryPost(holder, () -> notifyProviderDisabled(holder, provider));
    }

    @Override
    public final void onProviderEnabled(String provider) {
        ConditionalRunnerKt.tryPost(holder, () -> notifyProviderEnabled(holder, provider));
    }

    /**
     * Enabled and disabled both use the same listener method and differ only in the boolean flag.
     */
    public static final void notifyProviderEnabled(LocationProvider holder, String toString) {
        Iterator iterator = holder.pendingListeners.iterator();
        while (iterator.hasNext()) {
            ((EventListener2) iterator.next()).onFlag(toString, true);
        }
    }

    public static final void notifyLocationChanged(LocationProvider holder, Location location) {
        // The location is first turned into a detail record. It is then paired with that record
        // and adapted into a single SensorReading, which is passed to every listener instead of
        // building one per listener.
        LocationDetail details = holder.callbacks.toConfigEntry(location);
        SensorReading event = holder.providerAdapter.adapt(TuplesKt.a(location, details));
        Iterator iterator = holder.pendingListeners.iterator();
        while (iterator.hasNext()) {
            ((EventListener2) iterator.next()).onEvent(event);
        }
    }

    public static final void notifyProviderDisabled(LocationProvider holder, String toString) {
        Iterator iterator = holder.pendingListeners.iterator();
        while (iterator.hasNext()) {
            ((EventListener2) iterator.next()).onFlag(toString, false);
        }
    }
}
