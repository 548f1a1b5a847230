/*
 * Runs the public driver profile screen. A load request first puts the state into Loading, using
 * the driver name and photo already held in the arguments. It then fetches the profile by journey
 * id and ends in Loaded or Error. Each outcome sends its own analytics event before the state
 * changes, and every subscription is added to store. A retry logs a retry click and then follows
 * the same load path, so every attempt passes through Loading again.
 */
package app.driverprofile2

import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import com.cydaza.rider.domain.driverprofile.PublicDriverProfile
import app.disposal.addTo
import app.driverprofile.DriverProfileFetch
import app.mvi.BaseViewModel2
import app.mvi.UiAction
import analytics2.AnalyticsTracker
import io.reactivex.rxkotlin.subscribeBy
import app.driverprofile4.PublicDriverProfileState
import app.driverprofile4.PublicDriverProfileState.ContentState
import logging3.loggerOf

class DriverProfileViewModel(
    private val getPublicDriverProfile: DriverProfileFetch,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<PublicDriverProfileState, UiAction>(PublicDriverProfileState()) {

    /**
     * Only sends a DriverProfileScrollEvent with the travel state, journey id and driver id from
     * the arguments; no state changes.
     */
    fun trackDriverProfileTap(params: PublicDriverProfileArguments) {
        analyticsService.track(
            JourneyProfileEvent.DriverProfileScrollEvent(
                quaneVan = params.rhTravelState,
                journeyId = params.journeyId,
                driverId = params.driverId
            )
        )
    }

    fun loadProfile(arguments: PublicDriverProfileArguments) {
        // Loading is set before subscribing, so the screen shows the name and photo passed in
        // while the fetch runs, and a retry leaves Error at once.
        updateState { it.setLoadingState(arguments) }

        // Each emission becomes a Loaded state, so a stream that emits more than once replaces the
        // profile each time. Threading comes from applySchedulers with the injected provider.
        getPublicDriverProfile
            .loadDriverProfile(arguments.journeyId)
            .applySchedulers(threadScheduler)
            .subscribeBy(onError = { onLoadError(arguments, it) }, onNext = { onProfileLoaded(arguments, it) })
            .addTo(store)
    }

    private fun PublicDriverProfileState.setErrorState(arguments: PublicDriverProfileArguments):
        PublicDriverProfileState {
        return state.copyWithContentState(
            ContentState.Error(
                arguments.driverName,
                arguments.driverPhoto
            )
        )
    }

    private fun PublicDriverProfileState.setLoadingState(arguments: PublicDriverProfileArguments):
        PublicDriverProfileState {
        return state.copyWithContentState(
            ContentState.Loading(
                arguments.driverName,
                arguments.driverPhoto
            )
        )
    }

    private fun PublicDriverProfileState.setProfileState(
        arguments: PublicDriverProfileArguments,
        profile: PublicDriverProfile
    ):
        PublicDriverProfileState {
        return state.copyWithContentState(
            ContentState.Loaded(
                profile.toProfileUi(),
                arguments.driverName,
                arguments.driverPhoto
            )
        )
    }

    /**
     * Logs the error and reports the failure with the same ids as the other events. It then shows
     * Error, which still keeps the name and photo from the arguments.
     */
    private fun onLoadError(arguments: PublicDriverProfileArguments, error: Throwable) {
        loggerOf(this).error(error, "Error")
        analyticsService.track(
            JourneyProfileEvent.DriverProfileFailedEvent(
                arguments.rhTravelState,
                arguments.journeyId,
                arguments.driverId
            )
        )
        updateState { it.setErrorState(arguments) }
    }

    private fun onProfileLoaded(arguments: PublicDriverProfileArguments, result: PublicDriverProfile) {
        analyticsService.track(
            JourneyProfileEvent.PublicDriverProfileLoadedEvent(
                arguments.rhTravelState,
                arguments.journeyId,
                arguments.driverId
            )
        )
        updateState { it.setProfileState(arguments, result) }
    }

    fun requestProfile(arguments: PublicDriverProfileArguments) {
        loadProfile(arguments)
    }

    fun retryLoadProfile(arguments: PublicDriverProfileArguments) {
        analyticsService.track(
            JourneyProfileEvent.DriverProfileRetryClickEvent(
                quaneVan = arguments.rhTravelState,
                journeyId = arguments.journeyId,
                driverId = arguments.driverId
            )
        )
        requestProfile(arguments)
    }
}
