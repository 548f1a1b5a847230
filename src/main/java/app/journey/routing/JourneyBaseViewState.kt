/*
 * View state carrying a journey identifier, which may be null.
 */
package app.journey.routing

import viewstate.ViewState

data class JourneyBaseViewState(
    val journeyIdentifier: String?,
) : ViewState
