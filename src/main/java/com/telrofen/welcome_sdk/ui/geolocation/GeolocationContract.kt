/*
 * Declares the calls between the geolocation screen and its presenter. The presenter follows the
 * screen's lifecycle, asks the view for permissions and shows the location's progress, and the
 * view reports back.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the geolocation screen and its presenter offer each other.
 */
interface GeolocationContract {

    interface View : BaseView {
        fun checkLocationPermissions(): Boolean

        fun requestPermissions()

        fun showLocationDisabled()

        fun showWaitingForLocation()

        fun showCurrentLocation(location: String)

        fun showLocationUnavailable()

        /**
         * The server's message may be null.
         */
        fun onServerResponse(message: String?)
    }

    interface Presenter : BasePresenter {
        fun onCreate()

        fun onStart()

        fun onContinue()

        fun onPermissionsGranted()

        fun getUserLocation()

        fun publishResult(result: GeolocationResult)
    }
}
