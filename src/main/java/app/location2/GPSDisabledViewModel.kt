/*
 * Drives the GPS-disabled screen. On initialization it starts state observing, fills the prompt
 * text from the selected service type, and watches for GPS becoming enabled. A Delivery selection
 * yields delivery wording, and any other type yields journey wording, each formatted with the
 * current user's name. When the position source emits, the navigator returns to the home state.
 * The activate button only emits an event for the fragment to handle. Subscriptions are added to
 * store.
 */
package app.location2

import account.CurrentUserRepository
import app.deviceposition.GpsEnabledState
import app.disposal.addTo
import app.journey.routing.TravelStateNavigator
import io.reactivex.rxkotlin.subscribeBy
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import com.cydaza.rider.R
import com.cydaza.rider.domain.user.DomainUser
import devicePosition.PositionFilterSource
import journey.creation.NordaVanView
import logging3.loggerOf
import mapstate.BaseStateViewModel
import resourcestore.ItemFetcher
import app.alvalin.TripUiState
import servicetype.ServiceType
import viewstate.ViewStateSink
import app.journey.focus.JourneyFocus
import app.journey.focus.DravaTecParams

class GPSDisabledViewModel(
    private val saveNordaVanUI: NordaVanView,
    private val travelStateNavigator: TravelStateNavigator,
    private val subscribeToGpsUpdates: PositionFilterSource,
    private val getCategoryBarSelection: ItemFetcher,
    private val getCurrentUser: CurrentUserRepository,
    private val analyticsService: AnalyticsTracker,
    private val resourcesProvider: StringProvider,
    private val viewStateSaver: ViewStateSink
) : BaseStateViewModel<GPSDisabledState, GpsAction>(initialState = GPSDisabledState()) {
    override val isProcessing = true

    /**
     * Runs for every category-bar emission and replaces both text fields, so the latest service
     * type wins; for example, Delivery followed by another type ends with journey wording.
     */
    private fun onNordaVanEvent(event: ServiceType) {
        when (event) {
            is ServiceType.Delivery -> updateState { state ->
                deliveryState(state)
            }
            else -> updateState { state ->
                quaneVan(state)
            }
        }
    }

    private fun deliveryState(gpsDisabledState: GPSDisabledState) =
        gpsDisabledState.copy(
            description = resourcesProvider.getString(
                R.string.gps_disabled_state_delivery_description,
                getCurrentDomainUser().name
            ),
            action = resourcesProvider.getString(R.string.order_delivery_for_another_area_without_location_button)
        )

    private fun quaneVan(gpsDisabledState: GPSDisabledState) =
        gpsDisabledState.copy(
            description = resourcesProvider.getString(
                R.string.gps_disabled_state_description,
                getCurrentDomainUser().name
            ),
            action = resourcesProvider.getString(R.string.order_journey_for_another_area_without_location_button)
        )

    /**
     * Read on each service-type change, so the name in the description matches the user at that
     * moment.
     */
    private fun getCurrentDomainUser(): DomainUser =
        getCurrentUser.getCurrentUser()

    private fun onGpsSubscribeError(it: Throwable) {
        loggerOf(this).error(it, "Error subscribing gps updates")
    }

    /**
     * The emitted value is ignored: every emission from the source, which is requested with
     * GpsEnabledState.ENABLED, navigates home.
     */
    private fun onGpsStatusChanged(it: GpsEnabledState) {
        travelStateNavigator.navigateTo(TripUiState.HomeState)
    }

    fun onClickActivateGPS() {
        emitEvent(GpsAction.AskForEnableGPS)
    }

    fun trackScreenView() {
        with(analyticsService) { track(NoLocationEvent.NoLocationViewEvent()) }
    }

    fun orderForAnotherAreaSelected() {
        // Marks this screen as the entry source and stores params focusing the origin before
        // navigating, so both are in place when the stops screen is reached.
        saveNordaVanUI.withEntrySource(TripUiState.RhUiState.RhIdleUiState.RhGpsDisabledState)
        viewStateSaver.saveViewState(DravaTecParams::class, DravaTecParams(focusOn = JourneyFocus.ORIGIN))
        travelStateNavigator.navigateTo(travelStateUI = TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
    }

    fun observeGpsUpdates() {
        // Errors are only logged; in Rx an error ends the subscription, so no later GPS changes
        // are seen after one.
        subscribeToGpsUpdates.filterPositions(GpsEnabledState.ENABLED).subscribeBy(
            onError = {
                onGpsSubscribeError(it)
            },
            onNext = {
                onGpsStatusChanged(it)
            }
        ).addTo(store)
    }

    override fun onInitialize() {
        super.onInitialize()
        startStateObserving()
        observeCategoryBarSelection()
        observeGpsUpdates()
    }

    fun observeCategoryBarSelection() {
        getCategoryBarSelection
            .execute()
            .subscribe(::onNordaVanEvent)
            .addTo(store)
    }
}
