/*
 * Wraps a picker choice in a LocationResult, saves it for the screen that opened the picker, and
 * closes the picker.
 */
package app.location.di

import app.domain.geo.Location2
import app.presentation.navigation.Navigator2
import app.state2.StateWriter

/**
 * Stores the picker's result under LocationResultState, then closes the picker with RESULT_OK.
 */
class LocationPresenter(
    private val resultStateSaver: StateWriter,
    private val activityNavigator: Navigator2
) {

    fun selectSuggestion(suggestionId: String) {
        finishWith(LocationResult.SuggestionSelected(suggestionId))
    }

    fun selectLocation(location: Location2) {
        finishWith(LocationResult.LocationSelected(location))
    }

    private fun finishWith(result: LocationResult) {
        // The result is written before the finish call, so it is already stored by the time the
        // picker closes.
        resultStateSaver.putState(LocationResultState::class, result)
        activityNavigator.finishWithSuccessfulResult()
    }
}
