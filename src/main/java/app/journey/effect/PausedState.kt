/*
 * A view event carrying a journey screen state, which defaults to a new one.
 */
package app.journey.effect

import app.mvi.ViewEvent
import journey2.JourneyScreenState

data class PausedState(
    val journeyScreenState: JourneyScreenState = JourneyScreenState(),
) : ViewEvent
