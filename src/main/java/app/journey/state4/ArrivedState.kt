/*
 * Pairs a cancel-in-progress flag with a journey screen state, both defaulted.
 */
package app.journey.state4

import app.mvi.ViewEvent
import journey2.JourneyScreenState

data class ArrivedState(
        val isCancelInProgress: Boolean = false,
        val journeyScreenState: JourneyScreenState = JourneyScreenState()
) : ViewEvent
