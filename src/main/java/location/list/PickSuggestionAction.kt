/*
 * Actions the suggestion picker view model sends out once each: a chosen suggestion, opening the
 * map picker, or a location permission error.
 */
package location.list

import app.mvi.UiAction
import app.suggestions.LocationElement

internal sealed class PickSuggestionAction : UiAction {
  data class SuggestionSelected(val suggestion: LocationElement) : PickSuggestionAction()
  data object PickFromMap : PickSuggestionAction() {
    override fun toString(): String = "PickLocationFromMap"
  }

  data object ShowPermissionError : PickSuggestionAction() {
    override fun toString(): String = "ShowLocationPermissionError"
  }
}
