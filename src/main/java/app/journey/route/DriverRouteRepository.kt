/*
 * Contract for observing one journey's driver route as a flow of events, starting from an active
 * trip UI state, and for clearing it.
 */
package app.journey.route

import app.alvalin.TripUiState
import app.alvalin.UiStateName
import kotlinx.coroutines.flow.Flow

interface DriverRouteRepository {
    fun observeDriverRoute(
        journeyId: String,
        travelStateUIName: UiStateName,
        initialState: TripUiState.RhUiState.RhActiveUiState
    ): Flow<DriverRouteEvent>

    fun clear()
}
