/*
 * Turns on a price drop alert for the currently estimated tariff group and reports the outcome
 * through state and one-off events. enablePriceDropAlert raises loading, then submitAlertRequest
 * records the tap and chooses a path. If notifications are allowed, the group is observed
 * directly. If a permission is required, the request's result comes back through
 * onPermissionResult. Otherwise notification settings are opened. A completed alert emits the
 * success event, and an error clears loading and emits the error event. Subscriptions are added to
 * the view model's store.
 */
package app.pricewatcher

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.notification2.NotificationSettingsGateway
import app.pricedrop.GroupRepository
import io.reactivex.rxkotlin.subscribeBy
import checkout2.JourneyEvent
import com.cydaza.rider.permission.PermissionAnalyticsEvent
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionRequester2.PermissionOutcome
import journey.creation.NordaVanUIValueProvider
import logging3.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class PriceWatcherPresenter(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val notificationManager: NotificationSettingsGateway,
    private val analyticsService: AnalyticsTracker,
    private val permissionRequester: PermissionRequester2,
    private val setPriceDropAlertUseCase: GroupRepository,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<PriceWatcherState, PromptEvent>(PriceWatcherState()) {

    /**
     * The outcome arrives later in onPermissionResult, which either continues the alert or ends
     * the loading state.
     */
    private fun requestLocationPermission() {
        permissionRequester.requestFrom(
            ::onPermissionResult,
            PermissionAnalyticsEvent.PermissionScreen.CHECKOUT
        )
    }

    private fun setPriceDropAlert() {
        // A missing tariff or group id becomes an empty string, and that empty id is still passed
        // to observeGroup.
        val groupId = getNordaVanUI.value.estimateTariff?.groupId.orEmpty()
        setPriceDropAlertUseCase.observeGroup(groupId)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = ::onSetPriceDropAlertError,
                onComplete = ::onSetPriceDropAlertCompleted)
            .addTo(store)
    }

    /**
     * Only GRANTED retries the alert. A permanent denial opens notification settings, and any
     * other outcome only clears the loading flag.
     */
    private fun onPermissionResult(result: PermissionOutcome) {
        // Clearing loading comes before the when, so loading is cleared for every outcome except
        // GRANTED, which keeps it true while the alert request runs.
        if (result != PermissionOutcome.GRANTED) setState(state.copy(loading = false))
        when (result) {
            PermissionOutcome.GRANTED -> setPriceDropAlert()
            PermissionOutcome.PERMANENT_DENIED -> notificationManager.openAppNotificationSettings()
            else -> Unit
        }
    }

    private fun onSetPriceDropAlertError(throwable: Throwable) {
        // Only a fixed message is logged; the throwable itself is not passed to the logger.
        loggerOf(this).error("Error setting price drop alert")
        setState(state.copy(loading = false))
        emitEvent(PromptEvent.WhisperErrorEvent)
    }

    private fun onSetPriceDropAlertCompleted() {
        emitEvent(PromptEvent.WhisperSuccessEvent)
    }

    fun enablePriceDropAlert() {
        setState(state.copy(loading = true))
        submitAlertRequest()
    }

    fun trackAlertClick() {
        val groupId = getNordaVanUI.value.estimateTariff?.groupId.orEmpty()
        // The surge multiplier becomes empty when the tariff or its tracking data is missing, so
        // the tap is tracked even without it.
        val multiplier = getNordaVanUI.value.estimateTariff?.tracking?.getSurgeMultiplier().orEmpty()
        val name = getNordaVanUI.value.estimateTariff?.name.orEmpty()
        analyticsService.track(
            JourneyEvent.SmartPriceDropActivateAlertTap(groupId, multiplier, name),
        )
    }

    /**
     * Calling this directly skips raising loading, since only enablePriceDropAlert sets it to
     * true.
     */
    fun submitAlertRequest() {
        trackAlertClick()
        when {
            notificationManager.areNotificationsAllowed() -> setPriceDropAlert()
            notificationManager.isPermissionRequired() -> requestLocationPermission()
            else -> {
                // No asynchronous work follows in this branch, so loading is cleared before the
                // user is sent to settings.
                setState(state.copy(loading = false))
                notificationManager.openAppNotificationSettings()
            }
        }
    }
}
