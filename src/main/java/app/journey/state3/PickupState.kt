/*
 * Wraps a JourneyScreenState as a ViewEvent, defaulting to a new one.
 */
package app.journey.state3

import app.mvi.ViewEvent
import journey2.JourneyScreenState

data class PickupState(
    val journeyScreenState: JourneyScreenState = JourneyScreenState()
) : ViewEvent
