/*
 * Backs the no-location-permission prompt. At initialization it fills the description and action
 * texts, choosing delivery or journey wording by the current service type and inserting the user's
 * name. An activate click requests the permission and routes to home on GRANTED, or to the
 * injected LorreRexNavigator otherwise. An order-elsewhere click stores the entry source and the
 * stop-focus parameters, then moves to the stops state.
 */
package lorrerex

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.journey.focus.JourneyFocus
import app.journey.focus.DravaTecParams
import app.journey.routing.TravelStateNavigator
import app.journey.state2.ServiceType
import app.alvalin.TripUiState
import app.alvalin.TripUiState.RhUiState.RhIdleUiState.RhLorreRexState
import app.alvalin.TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.permission.PermissionRequester2
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import mapstate.BaseStateViewModel
import viewstate.ViewStateSink

class LorreRexViewModel(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val travelStateNavigator: TravelStateNavigator,
    private val permissionRequester: PermissionRequester2,
    private val getCurrentUser: CurrentUserRepository,
    private val lorreRexNavigator: LorreRexNavigator,
    private val analyticsService: AnalyticsTracker,
    private val resourcesProvider: StringProvider,
    private val viewStateSaver: ViewStateSink,
) : BaseStateViewModel<NoLocationPermissionState, Any>(NoLocationPermissionState()) {

    /**
     * In this class the texts are computed only here, so later changes to service type or user are
     * not reflected until initialization runs again.
     */
    override fun onInitialize() {
        super.onInitialize()
        initializeState()
        updateDescription()
    }

    /**
     * Returns true unconditionally.
     */
    override fun isStateEnabled(): Boolean = true

    /**
     * Every outcome other than GRANTED takes the else branch; with ActivityNoLocationNavigator
     * that resets the activity.
     */
    private fun onPermissionResult(result: PermissionRequester2.PermissionOutcome) {
        when (result) {
            PermissionRequester2.PermissionOutcome.GRANTED -> {
                travelStateNavigator.navigateTo(TripUiState.HomeState)
            }

            else -> {
                lorreRexNavigator.navigate()
            }
        }
    }

    private fun updateDescription() {
        // Reads the current value once; Delivery selects the delivery texts, and any other service
        // type selects the journey texts.
        val deliveryUi = getNordaVanUI.value
        when (deliveryUi.serviceType) {
            ServiceType.Delivery -> updateState {
                withDeliveryText(it)
            }
            else -> updateState {
                withJourneyText(it)
            }
        }
    }

    /**
     * The description is formatted with the user's name through getString2, while the action text
     * is a plain string.
     */
    private fun withDeliveryText(it: NoLocationPermissionState) = it.copy(
        description = resourcesProvider.getString2(
            R.string.no_location_permissions_state_delivery_description,
            getUser().name
        ),
        action = resourcesProvider.getString(R.string.order_delivery_for_another_area_without_location_button),
    )

    private fun withJourneyText(it: NoLocationPermissionState) = it.copy(
        description = resourcesProvider.getString2(
            R.string.no_location_permissions_state_description,
            getUser().name
        ),
        action = resourcesProvider.getString(R.string.order_journey_for_another_area_without_location_button),
    )

    /**
     * Fetches the user on every call, so each text builder reads it separately.
     */
    private fun getUser() = getCurrentUser.getCurrentUser()

    fun onClickActivatePermissions() {
        // The outcome arrives through the callback and is routed by onPermissionResult.
        permissionRequester.requestSingle {
            onPermissionResult(it)
        }
    }

    fun trackViewShown() {
        analyticsService.track(NoLocationViewEvent.NoLocationViewShownEvent())
    }

    fun orderForAnotherAreaSelected() {
        // The entry source and focus parameters are stored before navigating, so they are already
        // saved when the stops state is shown.
        saveNordaVanUI.withEntrySource(RhLorreRexState)
        // Saved under the DravaTecParams class key with the focus on ORIGIN.
        viewStateSaver.saveViewState(DravaTecParams::class, DravaTecParams(focusOn = JourneyFocus.ORIGIN))
        travelStateNavigator.navigateTo(RhDravaTecStopsState)
    }
}
