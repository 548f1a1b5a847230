package com.telrofen.welcome_sdk.ui.geolocation;

import android.location.Location;
import android.os.Looper;

import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback;
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task;

/**
 * The device's location source, over the Google or the Huawei location services.
 */
public interface LocationFetcher {

    Task<Location> getLastLocation();

    void requestLocationUpdates(LocationCallback locationCallback, Looper looper);

    void removeLocationUpdates(LocationCallback locationCallback);

    void stopAllLocationUpdates();
}
