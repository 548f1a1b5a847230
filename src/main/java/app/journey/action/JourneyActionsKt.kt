package app.journey.action

import app.applink2.ViewState
import app.applink2.ViewStateRetriever
import app.journey.routing.GameScreenView

/**
 * Extension function for executing an action on a journey. It retrieves the view state 
 * associated with a given journey and executes the provided action block.
 *
 * @param journeyId The unique identifier of the journey related to the action.
 * @param actionBlock A lambda function that takes a [ViewState] as a parameter and performs an operation on it.
 *
 * @see JourneyAction for details on various actions related to journeys.
 * @see ViewState for the state representation of views.
 * @see GameScreenView for the view associated with journey management.
 */
internal fun ViewStateRetriever.performOnJourney(journeyId: String, actionBlock: (ViewState) -> Unit) {
    // Retrieves the view state related to the journey and executes the action block if available
    takeViewState<ViewState>(GameScreenView::class to journeyId)?.let(actionBlock)
}
