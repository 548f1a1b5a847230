/*
 * Routes the address selector's result back from the pick-suggestion screen. Of the result
 * callbacks, only returnLocationWithNamePrompt acts: it stores the chosen autocomplete location as
 * a PickSuggestionState and then goes back. returnLocation and updateLocationOnMap do nothing, and
 * finish defers to the interface's default.
 */
package app.suggestions.pick

import addressselector.AddressSelectorRouter
import app.address.AddressSelectorLocation
import app.presentation.navigation.Navigator2
import app.state2.StateWriter
import viewstate.ViewStateSink
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionState
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionView
import location.address.AddressKind

class PickSuggestionNavigator(
    private val resultStateSaver: StateWriter,
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink
) : AddressSelectorRouter {

    override fun getNavigator(): Navigator2 {
        return activityNavigator
    }

    override fun returnLocation(
        result: AddressSelectorLocation,
        locationScreenConfig: AddressKind?
    ) {
    }

    override fun returnLocationWithNamePrompt(
        addressSelectorLocation: AddressSelectorLocation,
        locationScreenConfig: AddressKind?,
        shouldAskAboutName: Boolean?
    ) {
        // Requires locationFromAutocomplete to be set; a null value throws NullPointerException
        // here, before any state is written. The locationScreenConfig and shouldAskAboutName
        // arguments are ignored. The state is saved under the PickSuggestionView key before goBack
        // runs.
        resultStateSaver.putState(PickSuggestionView::class,
            PickSuggestionState(addressSelectorLocation.locationFromAutocomplete!!))
        getNavigator().goBack()
    }

    override fun updateLocationOnMap(locationScreenConfig: AddressKind, locationOnMap: Point?) {}

    override fun finish() {
        super.finish()
    }
}
