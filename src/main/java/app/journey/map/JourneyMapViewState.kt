/*
 * Input for the journey map: stops, optional requested stops and titles, and encoded route paths,
 * with changedDuringJourney deciding whether the estimated path is drawn.
 */
package app.journey.map

import app.journey.ui2.JourneyStopUi
import viewstate.ViewState

data class JourneyMapViewState(
        val stops: List<JourneyStopUi>,
        val requestedStops: List<JourneyStopUi>?,
        val originTitle: String?,
        val destinationTitle: String?,
        val routePath: String?,
        val estimatedRoutePath: String?,
        val changedDuringJourney: Boolean
) : ViewState
