/*
 * Extends SuggestionsPresenter and adds confirm-pickup analytics around three view callbacks. All
 * search, selection and navigation behaviour comes from the parent, and each override tracks one
 * event and delegates to super. The analytics tracker is the only constructor argument kept here
 * rather than passed up.
 */
package app.suggestions.pick

import analytics2.AnalyticsTracker
import app.favoritelocations.LocationRepository
import app.myplaces.flow.AddPlaceFlowRouter
import app.myplaces.flow.PlaceFlowNavigation
import app.myplaces.suggestions.SuggestionsPresenter
import app.state2.StateReader
import app.state2.StateWriter
import app.strings.StringProvider
import app.suggestions.LocationElement
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import com.cydaza.rider.domain.deviceposition.model.Point
import confirmpickup.ConfirmPickupAnalyticsEvent
import devicePosition.DevicePositionSource
import journey.creation.NordaVanUIValueProvider
import place.search.PlaceSearchContract
import scheduling.SchedulerProvider2

/**
 * Arguments go to the parent by position, and there resourcesProvider comes before
 * threadScheduler, the reverse of this constructor's order.
 */
class SuggestionsViewModel(
    checkForDuplicateFavouritesUseCase: LocationRepository,
    myPlacesNavigator: PlaceFlowNavigation,
    myPlacesActivityNavigator: AddPlaceFlowRouter,
    getSuggestedLocations: PlaceSearchContract,
    getDevicePosition: DevicePositionSource,
    getNordaVanUIUseCase: NordaVanUIValueProvider,
    resultLoader: StateReader,
    resultStateSaver: StateWriter,
    navigator: PickSuggestionNavigator,
    viewStateLoader: ViewStateLookup,
    viewStateSaver: ViewStateSink,
    threadScheduler: SchedulerProvider2,
    resourcesProvider: StringProvider,
    analyticsService: AnalyticsTracker
) : SuggestionsPresenter(
    checkForDuplicateFavouritesUseCase,
    myPlacesNavigator,
    myPlacesActivityNavigator,
    getSuggestedLocations,
    getDevicePosition,
    getNordaVanUIUseCase,
    resultLoader,
    resultStateSaver,
    navigator,
    viewStateLoader,
    viewStateSaver,
    resourcesProvider,
    threadScheduler
) {
    private val analytics = analyticsService

    override fun onViewAttached() {
        // The view event is tracked before the parent's attach logic runs.
        analytics.track(ConfirmPickupAnalyticsEvent.PickupViewEvent())
        super.onViewAttached()
    }

    override fun onLocationSelected(locationElement: LocationElement) {
        // A missing point yields a null location in the event; otherwise it is converted with the
        // Point constructor. Tracking happens before the parent handles the selection.
        analytics.track(ConfirmPickupAnalyticsEvent.PickupAutocompleteEvent(
            locationElement.point?.let { Point(it) }
        ))
        super.onLocationSelected(locationElement)
    }

    override fun onQueryUpdated(text: String) {
        super.onQueryUpdated(text)
        // This is tracked after the parent handles the text, once per debounced query.
        analytics.track(ConfirmPickupAnalyticsEvent.PickupSearchingTapEvent())
    }

}
