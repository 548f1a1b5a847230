package com.alvotia.internal

import android.location.Location

class LocationHandler(
    private val provider: LocationProvider,
    callback: LocationResultDispatcher,
) : (Location?) -> Unit {

    private val callback: ActionDispatcher = callback

    override fun invoke(location: Location?) {
        // A null location skips resolution and adaptation and is forwarded as null.
        if (location == null) {
            callback.onEvent(null)
        } else {
            val positionInfo = provider.callbacks.resolve(location)

            // The adapter takes the raw location paired with its resolved info.
            val minimicLocation = provider.providerAdapter.adapt(location to positionInfo)

            callback.onEvent(minimicLocation)
        }
    }

}
