/*
 * Drives the out-of-area prompt. It turns the category-bar selection into prompt texts, caches the
 * device position for centering the map, decides whether a loyalty entry button is shown, and
 * handles the tap to order elsewhere. Every subscription is added to store. onInitialize starts
 * the category observation, onStartObserving runs the loyalty check, and the fragment triggers
 * position loading and tracking.
 */
package app.talravio

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.journey.focus.JourneyFocus
import app.journey.focus.DravaTecParams
import app.journey.routing.EntryPointButton
import app.journey.routing.TravelStateNavigator
import app.loyalty4.IsLoyaltyAvailable
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.alvalin.TripUiState
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import devicePosition.DevicePositionSource
import experiments.ExperimentVariantProvider
import experiments2.TabBarExperiment
import experiments2.isTreatment
import journey.creation.NordaVanView
import logging3.loggerOf
import mapstate.BaseStateViewModel
import io.reactivex.rxkotlin.subscribeBy
import resourcestore.ItemFetcher
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import servicetype.ServiceType
import viewstate.ViewStateSink

class TalraVioViewModel(
    private val saveNordaVanUI: NordaVanView,
    private val travelStateNavigator: TravelStateNavigator,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val getCategoryBarSelection: ItemFetcher,
    private val analyticsService: AnalyticsTracker,
    private val viewStateSaver: ViewStateSink,
    private val resourceProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2,
    private val getExperimentVariantUseCase: ExperimentVariantProvider,
    private val isLoyaltyAvailableUseCase: IsLoyaltyAvailable
) : BaseStateViewModel<TalraVioState, Any>(initialState = TalraVioState()) {

    override val isProcessing: Boolean = true

    /**
     * Written by the subscriber in loadDevicePosition and read by sendDevicePosition. It stays
     * null until a position arrives.
     */
    private var devicePosition: Point? = null

    private fun observeCategoryBarSelection() {
        getCategoryBarSelection.execute()
            .subscribe(::processCategorySelection)
            .addTo(store)
    }

    private fun loadDevicePosition() {
        // Takes only the first emitted position, so each call yields at most one update. Every
        // resume starts a fresh one-shot lookup that is added to store.
        getDevicePositionUseCase.watchPosition(9.223372E18f)
            .take(1)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(onError = ::verifyDevicePositionUseCaseError, onNext = ::processDevicePositionUseCaseResult)
            .addTo(store)
    }

    /**
     * Errors are only logged. devicePosition keeps its previous value, so centering later uses an
     * earlier position or is skipped.
     */
    private fun verifyDevicePositionUseCaseError(it: Throwable) {
        loggerOf(this).warn("No Service Here - Error getting the device position")
    }

    private fun processDevicePositionUseCaseResult(point: Point?) {
        devicePosition = point
    }

    private fun verifyLoyaltyAvailabilityError(it: Throwable) {
        loggerOf(this).error(it, "Error checking loyalty availability")
        // A failed check is handled like unavailability and hides the button.
        emitHideActionButton()
    }

    private fun processLoyaltyAvailabilityResult(isAvailable: Boolean) {
        if (isAvailable) emitShowActionButton(EntryPointButton.ClubButton)
        else emitHideActionButton()
    }

    private fun isTabBarExperimentActive(): Boolean =
        getExperimentVariantUseCase.getVariant(TabBarExperiment).isTreatment()

    fun checkLoyaltyAvailability() {
        // When the tab-bar experiment is in treatment, the loyalty use case is never queried and
        // the button is hidden. Otherwise the button shows only if loyalty is available.
        if (!isTabBarExperimentActive()) {
            isLoyaltyAvailableUseCase.execute()
                .applySchedulersSingle(threadScheduler)
                .subscribeBy(
                    onError = ::verifyLoyaltyAvailabilityError,
                    onSuccess = ::processLoyaltyAvailabilityResult
                ).addTo(store)
        } else emitHideActionButton()
    }

    fun trackViewEvent() {
        analyticsService.track(NoCydazaAnalyticsEvent.NoCydazaViewEvent())
    }

    fun trackResume() {
        loadDevicePosition()
    }

    private fun processCategorySelection(category: ServiceType) {
        // Delivery gets delivery-specific texts. Every other service type gets the general texts,
        // which match the fragment's fallback strings.
        when (category) {
            is ServiceType.Delivery -> {
                updateState { state ->
                    state.copy(
                        description = resourceProvider.getString(R.string.no_service_here_cydaza_delivery_not_allow_this_area),
                        action = resourceProvider.getString(R.string.state_out_of_operation_area_delivery_action)
                    )
                }
            }
            else -> {
                updateState { state ->
                    state.copy(
                        description = resourceProvider.getString(R.string.no_service_here_cydaza_not_allow_this_area),
                        action = resourceProvider.getString(R.string.state_out_of_operation_area_action)
                    )
                }
            }
        }
    }

    fun orderForAnOtherAreaSelected() {
        analyticsService.track(NoCydazaAnalyticsEvent.OrderNewZoneTapEvent())
        // Records this screen as the entry source, then saves params that focus the next screen on
        // the origin, and only then navigates, so the saved state is in place when the stops
        // screen opens.
        saveNordaVanUI.withEntrySource(TripUiState.RhUiState.RhIdleUiState.RhNoServiceHereState)
        viewStateSaver.saveViewState(DravaTecParams::class, DravaTecParams(focusOn = JourneyFocus.ORIGIN))
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
    }

    fun sendDevicePosition() {
        // Does nothing when no position has been cached yet; otherwise it centers the map at
        // medium zoom.
        devicePosition?.let {
            centerInMapPoint(MapPoint(it), ZoomLevel.MEDIUM)
        }
    }

    override fun onStartObserving() {
        super.onStartObserving()
        checkLoyaltyAvailability()
    }

    override fun onInitialize() {
        super.onInitialize()
        observeCategoryBarSelection()
    }
}
