/*
 * Drives the detail screen for a reservation. It follows a live stream of the reservation and
 * turns each emitted journey into view state: title, map points, stops, service rows, driver
 * caption or banner, payment and price. It then loads the route polyline for that journey. User
 * actions track analytics, then cancel the reservation, look up bad practices before cancelling,
 * open the journey map, or clear the journey locally and go back. Outcomes are reported as
 * ReservationEffect events. Every subscription except the local clear is added to store, which
 * onRetryClicked clears before reloading.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation

import androidx.compose.runtime.internal.StabilityInferred
import analytics2.AnalyticsTracker
import actions.ActionIdentifier
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.disposal.addTo
import app.disposal.ignore
import app.injector.JourneyEvent
import app.journey.creation.QuaneVanStreamSource
import app.journey.navigation.JourneyFlowNavigator
import app.journey.termination.CancelReservationUseCase
import app.journey.termination.ClearJourneyUseCase
import app.journey.ui2.JourneyStopUi
import app.map.overlay.MapPoint
import app.mvi.BaseViewModel2
import app.presentation.navigation.Navigator2
import app.strings.StringProvider
import app.ui.utils.DateLabels
import app.ui.utils.JourneyDateLabels
import app.util.DateFormatter
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletable
import io.reactivex.rxkotlin.subscribeBy as subscribeMaybe
import io.reactivex.rxkotlin.subscribeBy as subscribeObservable
import app.util.isNotNull
import banner4.BannerData
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.Driver
import app.quanevan.RHQuaneVanUI
import journeys.RouteLoader
import logging3.loggerOf
import maps.route.RouteSegmentFactory
import paymentmethod.PaymentMethodState
import paymentmethod2.PaymentMethodInformationGateway
import weldano.WeldaNoSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import serviceinfo.ServiceInfoUI

/**
 * ViewModel for the reservation journey detail screen.
 */
@StabilityInferred(parameters = 0)
open class ReservationJourneyDetailViewModel(
    private val subscribeToRHStateById: QuaneVanStreamSource,
    private val getRoute: RouteLoader,
    private val terminateReservation: CancelReservationUseCase,
    private val terminateJourneyLocally: ClearJourneyUseCase,
    private val journeyDetailNavigator: JourneyFlowNavigator,
    private val navigator: Navigator2,
    private val analyticsService: AnalyticsTracker,
    private val getPaymentMethodUseCase: PaymentMethodInformationGateway,
    private val getWeldaNoUseCase: WeldaNoSource,
    private val resourcesProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<ReservationViewState, ReservationEffect>(ReservationViewState()) {

    /**
     * Set by loadJourney. Reading it earlier, for example through closeJourney, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var id: String
    /**
     * Latest journey from the stream, assigned in updateJourney. onRateClicked, cancelReservation
     * and showJourneyMap throw if they run before the first emission.
     */
    internal lateinit var reservationJourney: RHQuaneVanUI
    /**
     * Encoded route path from the last successful loadRoute. It stays null until then, and
     * showJourneyMap passes it on as it is.
     */
    internal var routePolyline: String? = null

    fun onJourneyIdReceived(journeyId: String) = loadJourney(journeyId)

    /**
     * Only the CancelJourney key triggers anything; any other id is ignored.
     */
    fun onActionSelected(actionId: String) {
        when (actionId) {
            ActionIdentifier.CancelJourney.key -> cancelReservation()
        }
    }

    /**
     * Tracks the tap with the journey id, the formatted start time and whether a driver is
     * assigned. It then looks up bad practices before any cancel dialog is shown.
     */
    fun onRateClicked() {
        val startAt = DateFormatter.format(reservationJourney.startAt)
        val hasDriverAssigned = reservationJourney.driver.isNotNull()
        analyticsService.track(
            JourneyEvent.JourneyDetailCancelTap(
                journeyId = id,
                hour = startAt,
                hasDriver = hasDriverAssigned,
            )
        )
        checkBadPractices()
    }

    /**
     * Cancels at once, unlike onRateClicked, which first looks up bad practices.
     */
    fun onCancelClicked() = cancelReservation()

    fun onCloseClicked() = closeJourney()

    /**
     * Dismissing the screen does the same local clear and back navigation as the close button.
     */
    fun onDismissed() = closeJourney()

    /**
     * Clears store, which holds every subscription here except closeJourney's, then subscribes
     * again with the last loaded id. id must already be set.
     */
    fun onRetryClicked() {
        store.clear()
        loadJourney(id)
    }

    fun showJourneyMap() {
        analyticsService.track(JourneyEvent.JourneyDetailMapTap)
        // Builds one stop UI per stop. Only pick-up stops get a time label from startAt; the
        // others get null.
        val stops = reservationJourney.stops.map { stop ->
            JourneyStopUi.toJourneyStopUi(stop) {
                if (stop.isPickUp) DateLabels.justNowLabel(reservationJourney.startAt) else null
            }
        }
        // first() and last() throw NoSuchElementException when the journey has no stops. With a
        // single stop, the origin and destination titles are the same.
        val startName = reservationJourney.stops.first().nameOrAddress
        val endName = reservationJourney.stops.last().nameOrAddress
        journeyDetailNavigator.goMapJourney(
            stops = stops,
            originTitle = startName,
            destinationTitle = endName,
            routePath = routePolyline,
        )
    }

    fun loadJourney(journeyId: String) {
        id = journeyId
        // Content is reset to Idle before subscribing, so a reload shows the idle state until the
        // first journey or an error arrives.
        updateState { state.copy(content = ReservationViewState.ContentState.Idle) }
        // Each onNext re-renders through updateJourney. An error only switches content to Error,
        // and the stream terminates, so recovery goes through onRetryClicked.
        subscribeToRHStateById.streamForJourney(journeyId)
            .subscribeObservable(onError = {
                updateState { state.copy(content = ReservationViewState.ContentState.Error) }
            }, onNext = ::updateJourney)
            .addTo(store)
    }

    fun cancelReservation() {
        // Reads reservationJourney, so a journey must already have been emitted.
        val startAt = DateFormatter.format(reservationJourney.startAt)
        val hasDriverAssigned = reservationJourney.driver.isNotNull()
        analyticsService.track(
            JourneyEvent.JourneyDetailCancelConfirmationTap(
                journeyId = id,
                hour = startAt,
                hasDriver = hasDriverAssigned,
            )
        )
        // On success, the cancel-reason dialog receives the journey as last emitted. On failure,
        // only ShowCancelError is sent and the state is left unchanged.
        terminateReservation.cancelReservation(id)
            .subscribeCompletable(onError = {
                sendEvent(ReservationEffect.ShowCancelError)
            }, onComplete = {
                sendEvent(ReservationEffect.ShowCancelReasonDialog(reservationJourney))
            })
            .addTo(store)
    }

    /**
     * Runs for every stream emission. It stores the journey first, so later handlers see the
     * latest one.
     */
    fun updateJourney(journey: RHQuaneVanUI) {
        reservationJourney = journey
        // The payment method is read again on every emission. A null paymentMethod leaves
        // paymentMethodState null.
        val paymentMethod = getPaymentMethodUseCase.execute().paymentMethod
        // One map point per stop, kept in stop order.
        val mapPoints = journey.stops.map { stop ->
            MapPoint(
                latitude = stop.point.latitude,
                longitude = stop.point.longitude,
            )
        }.toPersistentList()
        val paymentMethodItem = if (paymentMethod != null) {
            PaymentMethodState(value = paymentMethod.formattedText, icon = paymentMethod.icon)
        } else {
            null
        }

        // Update state
        val title = resourcesProvider.resolveText(JourneyDateLabels.journeyShortDateTimeLabel(journey.startAt))
        val stopState = journey.stops.map { stop ->
            JourneyStopUi.toJourneyStopUi(stop) {
                if (stop.isPickUp) DateLabels.justNowLabel(journey.startAt) else null
            }
        }.toPersistentList()
        // The driver caption and banner exclude each other. With no driver, the caption is set and
        // the banner is null; with a driver, the banner is set and the caption is null.
        val serviceItems = buildDetailItems(journey)
        val serviceMessage = unassignedDriverCaption(journey.driver)
        val bannerData = buildDriverBanner(journey.driver)
        // A null price gives a null priceFormatted, while the price message text is set in either
        // case.
        updateState {
            state.copy(
                content = ReservationViewState.ContentState.Journey,
                title = title,
                mapPoints = mapPoints,
                stopState = stopState,
                serviceItems = serviceItems,
                serviceMessage = serviceMessage,
                paymentMethodState = paymentMethodItem,
                bannerData = bannerData,
                priceFormatted = journey.price?.priceFormatted,
                priceMessage = resourcesProvider.getString(R.string.journey_reservation_detail_price_message),
            )
        }

        // Load the route shown on the map
        loadRoute(journey)
    }

    /**
     * Builds 1 to 4 rows. The driver row is always present; the service row appears only when a
     * product exists, and the brand and plate pair only when a vehicle exists. Example: product
     * set, no driver and vehicle set gives service, driver with the unassigned text, brand and
     * plate.
     */
    fun buildDetailItems(journey: RHQuaneVanUI): PersistentList<ServiceInfoUI> {
        val serviceLabel = journey.product?.name
        val driver = journey.driver
        val vehicle = journey.vehicle
        val serviceItems = buildList {
            if (serviceLabel != null) {
                add(
                    ServiceInfoUI(
                        title = resourcesProvider.getString(R.string.prev_journey_service_details_category),
                        value = serviceLabel,
                        needAttention = false,
                    )
                )
            }
            if (driver != null) {
                add(
                    ServiceInfoUI(
                        title = resourcesProvider.getString(R.string.user_journey_details_driver_item),
                        value = driver.name,
                        needAttention = false,
                    )
                )
            } else {
                add(
                    ServiceInfoUI(
                        title = resourcesProvider.getString(R.string.user_journey_details_driver_item),
                        value = resourcesProvider.getString(R.string.user_journey_details_banner_unassigned_driver_description),
                        needAttention = false,
                    )
                )
            }
            if (vehicle != null) {
                add(
                    ServiceInfoUI(
                        title = resourcesProvider.getString(R.string.user_journey_details_brand_item),
                        value = vehicle.name,
                        needAttention = false,
                    )
                )
                add(
                    ServiceInfoUI(
                        title = resourcesProvider.getString(R.string.user_journey_details_plate_item),
                        value = vehicle.plate,
                        needAttention = false,
                    )
                )
            }
        }
        return serviceItems.toPersistentList()
    }

    fun unassignedDriverCaption(driver: Driver?): String? {
        return if (driver == null) {
            resourcesProvider.getString(R.string.user_journey_details_banner_unassigned_driver_caption)
        } else {
            null
        }
    }

    /**
     * The Featured-style banner appears only when a driver is assigned.
     */
    fun buildDriverBanner(driver: Driver?): BannerData? {
        return if (driver != null) {
            BannerData(
                title = resourcesProvider.getString(R.string.user_journey_details_banner_assigned_driver_title),
                description = resourcesProvider.getString(R.string.user_journey_details_banner_assigned_driver_description),
                style = BannerData.Style.Featured,
            )
        } else {
            null
        }
    }

    /**
     * Requests a route through every stop point, so each journey emission starts another load. On
     * success, the path is kept for the map screen and routes is replaced by a single segment. An
     * error is only logged, and an empty result changes nothing.
     */
    fun loadRoute(journey: RHQuaneVanUI) {
        getRoute.loadRoute(journey.stops.map { it.point })
            .subscribeMaybe(onError = { error ->
                loggerOf(this@ReservationJourneyDetailViewModel)
                    .error(error, "Error loading the route")
            }, onSuccess = { routeMap ->
                routePolyline = routeMap.path
                val segment = RouteSegmentFactory.buildEncodedSegment(
                    encodedRoute = routeMap.path,
                    color = R.color.color_polyline,
                )
                updateState { state.copy(routes = persistentListOf(segment)) }
            })
            .addTo(store)
    }

    /**
     * Each emitted value opens the cancel-action dialog with that value. If the lookup fails, the
     * plain cancel confirmation dialog is sent instead.
     */
    fun checkBadPractices() {
        getWeldaNoUseCase.fetchBadPractices(id)
            .applySchedulersObservable(threadScheduler)
            .subscribeObservable(onError = {
                sendEvent(ReservationEffect.ShowCancelConfirmationDialog)
            }, onNext = {
                sendEvent(ReservationEffect.ShowCancelActionDialog(it))
            })
            .addTo(store)
    }

    /**
     * Errors from the local clear are swallowed, and its subscription is not added to store, so
     * onRetryClicked's store.clear does not reach it. goBack runs at once without waiting for the
     * clear to finish.
     */
    private fun closeJourney() {
        terminateJourneyLocally.clearJourney(id)
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
        navigator.goBack()
    }
}
