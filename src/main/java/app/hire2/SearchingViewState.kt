/*
 * View state for the searching screen: smart box state, journey content state and a canceling
 * flag, each with a default.
 */
package app.hire2

import journey2.JourneyContentState
import journey4.JourneySmartBoxState

data class SearchingViewState(
    val journeySmartBoxState: JourneySmartBoxState = JourneySmartBoxState(),
    val journeyContentState: JourneyContentState = JourneyContentState(),
    val isCanceling: Boolean = false
)
