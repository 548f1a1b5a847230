/*
 * Bundles the journey screen state with a flag for a cancel in progress; both have defaults, so
 * HiredState() is a valid starting value.
 */
package app.journey5

import app.mvi.ViewEvent
import journey2.JourneyScreenState

data class HiredState(
    val journeyScreenState: JourneyScreenState = JourneyScreenState(),
    val isCancelInProgress: Boolean = false,
) : ViewEvent
