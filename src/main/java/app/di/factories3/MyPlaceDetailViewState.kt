/*
 * Holds the place configuration for the detail screen, plus a duplicate-alert flag that defaults
 * to false.
 */
package app.di.factories3

import androidx.compose.runtime.internal.StabilityInferred
import places.PlaceConfiguration
import viewstate.ViewState

@StabilityInferred(parameters = 0)
data class MyPlaceDetailViewState(
    val placeConfiguration: PlaceConfiguration,
    val duplicateAlertFlag: Boolean = false
) : ViewState
