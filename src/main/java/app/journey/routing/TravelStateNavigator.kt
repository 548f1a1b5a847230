/*
 * Moves to a trip UI state; both flags default to false.
 */
package app.journey.routing

import app.alvalin.TripUiState

interface TravelStateNavigator {
    fun navigateTo(travelStateUI: TripUiState, showImmediate: Boolean = false, forceReplace: Boolean = false)
}
