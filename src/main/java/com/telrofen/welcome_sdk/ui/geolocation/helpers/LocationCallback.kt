package com.telrofen.welcome_sdk.ui.geolocation.helpers

import android.location.Location

/**
 * Receives each location the fetcher reports while updates are requested.
 */
interface LocationCallback {

    fun onLocationResult(location: Location)
}
