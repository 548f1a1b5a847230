package com.cydaza.rider.domain.interactors.icons;

import android.graphics.Bitmap;

/**
 * Requests one vehicle marker icon, scaled for a screen density.
 */
public interface FetchVehicleIcons {

    /**
     * Fetch a vehicle marker
     *
     * @param callback   callback to pass the results back
     * @param vehicleUrl vehicle icon url
     * @param density    current screen density for icon scaling
     */
    public void execute(Callback callback, String vehicleUrl, int density);

    /**
     * Receives the icon as a Bitmap, or an error with no details.
     */
    public interface Callback {
        public void onFetchError();

        public void onIconLoaded(Bitmap icon);
    }
}
