/*
 * Declares the callbacks that a journey builder host provides: handling the go-to-confirm click,
 * drawer and user-set marker or address queries, clearing drop-off data, setting the bar title,
 * fetching an estimate, handling address clicks and choosing a vehicle type.
 */
package com.cydaza.rider.ui.activities.journey.builder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydaza.rider.io.LaunchType;
import com.cydaza.rider.io.VehicleType;

public interface BuilderListener {
    void onGoToConfirmButtonClick();

    boolean reFresh();

    boolean isNavDrawerClosed();

    boolean isMarkerSetByUser();

    boolean isAddressSetByUser();

    void clearDropOffMarker();

    void clearDropOffJourneyData();

    void setBarTitle(@NonNull String title);

    void fetchJourneyEstimate();

    void onSetAddressClick(@Nullable String address, @NonNull LaunchType launchType);

    void setSelectedVehicleType(@NonNull VehicleType vehicleType);
}
