/*
 * Turns the map picker's outcomes into saved state followed by a back step. A picked or editable
 * location goes to the StateWriter as an AddressSelectorScreenState keyed by SuggestionsView. A
 * switch to text search, and the picker's own state, go to the ViewStateSink instead. Every method
 * except navigateToState ends with goBack on Navigator2, and each write happens before that
 * goBack.
 */
package mapnavigation

import addressselector.AddressSelectorScreenState
import app.address.AddressSelectorLocation
import app.myplaces.suggestions.SuggestionsView
import app.myplaces.suggestions.SuggestionsViewState
import app.presentation.navigation.Navigator2
import app.state2.StateWriter
import app.velsaLin.ChooseLocationFromMapView
import app.velsaLin.ChooseLocationFromMapViewState
import location.address.AddressKind
import viewstate.ViewStateSink

/**
 * Results are stored for the search screen (SuggestionsView) that opened the map, then the map
 * screen closes.
 */
class MapNavigatorImpl(
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink,
    private val resultStateSaver: StateWriter
) : MapNavigator {

    override fun navigateWithSelection(location: AddressSelectorLocation) {
        resultStateSaver.putState(SuggestionsView::class, AddressSelectorScreenState.LocationOnly(location))
        activityNavigator.goBack()
    }

    override fun navigateToEditLocation(kind: AddressKind, location: AddressSelectorLocation) {
        // Unlike navigateWithSelection, the saved result carries the address kind together with
        // the location.
        resultStateSaver.putState(SuggestionsView::class, AddressSelectorScreenState.WithScreenConfig(location, kind))
        activityNavigator.goBack()
    }

    /**
     * Writes a view state for the search screen rather than a result, with the map option turned
     * off and the given text prefilled.
     */
    override fun navigateToSearch(screenConfig: AddressKind, initialText: String) {
        viewStateSaver.saveViewState(
            SuggestionsView::class,
            SuggestionsViewState(locationScreenConfig = screenConfig, initialSearch = initialText, showLocationOnMap = false)
        )
        activityNavigator.goBack()
    }

    /**
     * Only saves the state: the picker stays open and no navigation happens.
     */
    override fun navigateToState(viewState: ChooseLocationFromMapViewState) {
        viewStateSaver.saveViewState(ChooseLocationFromMapView::class, viewState)
    }

    override fun goBack() {
        activityNavigator.goBack()
    }
}
