/*
 * Initializes the Places client with the new Places API enabled, using a key from string
 * resources. runCatching discards any exception thrown by that call.
 */
package app.bootstrap

import android.app.Application
import app.startup.ApplicationBootstrap
import com.cydaza.rider.R
import com.google.android.libraries.places.api.Places

class PlacesBootstrap : ApplicationBootstrap {
    override fun initialize(application: Application) {
        val googlePlacesApiKey = application.resources.getString(R.string.google_places_sdk)
        runCatching { Places.initializeWithNewPlacesApiEnabled(application, googlePlacesApiKey) }
    }
}
