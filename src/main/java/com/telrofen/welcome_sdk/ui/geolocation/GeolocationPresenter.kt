/*
 * Drives the geolocation screen as a small state machine. Results from the SDK's on-device
 * geolocation bus update fetchingState and the view, and onContinue decides its action from that
 * state. A FETCHED result is kept in lastResult and saved to the repository. It is also uploaded
 * unless capture-only mode is on. onCreate must run before onStart, because it sets
 * locationFetcher and subscribes to the bus. onDestroy stops location updates and disposes every
 * subscription added to disposables.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import io.reactivex.disposables.CompositeDisposable
import com.google.android.gms.common.util.Strings
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers as IoScheduler

class GeolocationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: GeolocationContract.View
) : BaseModulePresenter(view), GeolocationContract.Presenter {

    private val disposables = CompositeDisposable()
    /**
     * Starts as FETCHING, so a Continue press before any bus result asks for permission or starts
     * a location request.
     */
    private var fetchingState: FetchingState = FetchingState.FETCHING

    private var geolocationManager: GeolocationManager = IncodeWelcome.instance
            .incodeWelcomeRepositoryComponent
            .geolocationManager
    /**
     * Stays null when the SDK component offers no fetcher; onStart then does nothing.
     */
    private var locationFetcher: LocationFetcher? = null

    // Set once a location has been fetched; read when the user continues
    private lateinit var lastResult: GeolocationResult

    override fun onCreate() {
        locationFetcher = IncodeWelcome.instance
                .incodeWelcomeRepositoryComponent.iLocationFetcher

        // With no fetcher the screen is marked unavailable at once, so Continue publishes a
        // SUCCESS result that carries GeolocationUnavailableException.
        if (locationFetcher == null) {
            fetchingState = FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }

        // Only connectivity errors reach the view; any error still ends this Rx subscription, so
        // later bus results are no longer handled.
        disposables.add(IncodeWelcome.instance
                .onDeviceGeolocationResultBus
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleResult(it)
                }, {
                    if (it.isNoConnectivityException()) {
                        view.showNoNetworkMessage()
                    }
                }))
    }

    override fun onDestroy() {
        locationFetcher?.stopAllLocationUpdates()
        disposables.dispose()
    }

    override fun onContinue() {
        // NO_NETWORK and any other state make Continue do nothing.
        when (fetchingState) {
            FetchingState.FETCHING -> {
                if (view.checkLocationPermissions()) {
                    onPermissionsGranted()
                } else {
                    view.requestPermissions()
                }
            }
            FetchingState.FETCHED -> {
                // Safe to read here because fetchingState becomes FETCHED only in handleResult, in
                // the same call that assigns lastResult.
                publishResult(lastResult)
            }
            FetchingState.UNAVAILABLE -> {
                publishResult(GeolocationResult(ResultCode.SUCCESS,
                        GeolocationUnavailableException()))
            }
            else -> Unit
        }
    }

    override fun onStart() {
        // Runs on every start, so returning to the screen with permission granted requests a
        // location again; without permission only a disabled notice is shown.
        if (locationFetcher != null) {
            if (view.checkLocationPermissions()) {
                onPermissionsGranted()
            } else {
                view.showLocationDisabled()
            }
        }
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    override fun publishResult(result: GeolocationResult) {
        publishResult(IncodeWelcome.instance.geolocationBus, result)
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        // The incoming state replaces the stored one first, so a later Continue acts on the latest
        // bus result.
        this.fetchingState = result.fetchingState
        when (fetchingState) {
            FetchingState.FETCHING -> view.showWaitingForLocation()
            FetchingState.FETCHED -> {
                lastResult = GeolocationResult(ResultCode.SUCCESS, null, result.address,
                                result.latitude, result.longitude)
                // The location text is saved and shown only when it is non-null.
                result.currentLocation?.let {
                    saveCurrentLocation(it)
                    view.showCurrentLocation(it)
                }
                if (!IncodeWelcome.instance.isCaptureOnlyMode()) {
                    uploadCurrentLocation(result)
                } else {
                    // In capture-only mode nothing is uploaded; an empty or blank location text
                    // shows the unavailable view, yet fetchingState stays FETCHED and Continue
                    // still publishes lastResult.
                    if (Strings.isEmptyOrWhitespace(result.currentLocation)) {
                        view.showLocationUnavailable()
                    }
                }

            }
            FetchingState.UNAVAILABLE -> view.showLocationUnavailable()
            FetchingState.NO_NETWORK -> view.showNoNetworkMessage()
        }
    }

    private fun saveCurrentLocation(location: String) {
        repository.setCurrentLocation(location)
    }

    private fun uploadCurrentLocation(result: OnDeviceGeolocationResult) {
        // Each upload joins the same container as the bus subscription, so onDestroy also cancels
        // uploads in flight; a failed upload is only logged and the view is not told.
        disposables.add(repository
            .sendGeolocation(
                result.latitude,
                result.longitude,
                result.city,
                result.colony,
                result.postalCode,
                result.state,
                result.street,
                result.exteriorNumber,
                result.interiorNumber,
                result.country,
                result.countryCode
            )
            .map { it.value }
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onServerResponse(it) }, {
                Timber.e(it)
            }))
    }
}
