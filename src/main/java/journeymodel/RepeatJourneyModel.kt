package journeymodel

import com.cydaza.rider.domain.journey.Stop
import java.io.Serializable

/** A past journey the rider can take again: where it started and ended, and its stops in order. */
data class RepeatableJourney(
    val id: String,
    val startName: String?,
    val endName: String?,
    val stops: List<Stop>,
) : Serializable

/** The repeat-journey screen's state: the rider's past journeys, loading until they come, or the load failed. */
data class RepeatQuaneVan(
    val loading: Boolean = true,
    val journeys: List<RepeatableJourney> = emptyList(),
    val failed: Boolean = false,
) : Serializable

/** What the rider does on the repeat-journey screen. */
sealed class RepeatJourneyAction {
    object Close : RepeatJourneyAction()
    object Retry : RepeatJourneyAction()
    object Dismiss : RepeatJourneyAction()
    /** The same stops again, straight to the checkout of the new journey. */
    data class Repeat(val journey: RepeatableJourney) : RepeatJourneyAction()
    /** The same stops, opened on the stops screen to be changed before the new journey is asked for. */
    data class Edit(val journey: RepeatableJourney) : RepeatJourneyAction()
}

/** What the screen is told to do once. */
sealed class RepeatJourneyEvent {
    object Finish : RepeatJourneyEvent()
    object ShowError : RepeatJourneyEvent()
}
