/*
 * Declares operations that reset, restart or prune the trip-building screen states.
 */
package journey.creation

import app.alvalin.TripUiState

interface CheckoutActions {
    fun notifyNewJourneyPressed(userPressedOnNewJourney: Boolean)
    fun resetToDefault()
    fun removeState(state: TripUiState)
}
