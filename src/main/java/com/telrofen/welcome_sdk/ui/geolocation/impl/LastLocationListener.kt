package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.location.Location
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

internal class LastLocationListener(private val task: Task<Location>) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        // A missing last location is handed on as null; GeolocationManager checks for it.
        @Suppress("UNCHECKED_CAST")
        (task as Task<Location?>).onSuccess(location)
    }
}
