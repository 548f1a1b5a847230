package app.journey.action

import app.applink2.ViewState
import app.ui.base.StatefulView
import kotlin.reflect.KClass

/**
 * Base sealed class representing an action that can be performed on a journey.
 *
 * @param relatedView The view class to which this action is related.
 * @param journeyId The unique identifier of the journey.
 */
sealed class JourneyAction(relatedView: KClass<out StatefulView>, journeyId: String) : ViewState {
    /**
     * Pair equality means a lookup matches only when both the view class and the journey id are
     * equal. performOnJourney looks up GameScreenView::class, so actions built with another class
     * are not found there.
     */
    override val viewJourneyKey = relatedView to journeyId

    /**
     * Naming the companion Factory allows both JourneyAction.create and
     * JourneyAction.Factory.create.
     */
    companion object Factory {
        /**
         * Creates an instance of a ViewState based on the provided action string.
         *
         * @param action The action string used to determine which action to create.
         * @param relatedView The view class to which this action is related.
         * @param journeyId The unique identifier of the journey.
         * @return An instance of ViewState corresponding to the provided action.
         */
        fun create(action: String, relatedView: KClass<out StatefulView>, journeyId: String): ViewState {
            // Matching is exact and case-sensitive. Unknown, misspelled or empty strings fall
            // through to GenericAction, so this never throws or returns null. A new action type
            // needs its own branch here.
            return when (action) {
                "shareJourney" -> ShareJourneyAction(relatedView, journeyId)
                "keepSearching" -> KeepSearchingAction(relatedView, journeyId)
                "callDriver" -> CallDriverAction(relatedView, journeyId)
                "contactEmergency" -> ContactEmergencyAction(relatedView, journeyId)
                "rateDriver" -> RateDriverAction(relatedView, journeyId)
                else -> GenericAction(relatedView, journeyId)
            }
        }
    }

    /**
     * Action to contact emergency services.
     */
    class ContactEmergencyAction(relatedView: KClass<out StatefulView>, journeyId: String) : JourneyAction(relatedView, journeyId)

    /**
     * Action to rate the driver.
     */
    class RateDriverAction(relatedView: KClass<out StatefulView>, journeyId: String) : JourneyAction(relatedView, journeyId)

    /**
     * Action to keep searching for a journey.
     */
    class KeepSearchingAction(relatedView: KClass<out StatefulView>, journeyId: String) : JourneyAction(relatedView, journeyId)

    /**
     * Action to share the journey with others.
     */
    class ShareJourneyAction(relatedView: KClass<out StatefulView>, journeyId: String) : JourneyAction(relatedView, journeyId)

    /**
     * Action to call the driver.
     */
    class CallDriverAction(relatedView: KClass<out StatefulView>, journeyId: String) : JourneyAction(relatedView, journeyId)

    /**
     * Default action for unrecognized action types.
     */
    class GenericAction(relatedView: KClass<out StatefulView>, journeyId: String) : JourneyAction(relatedView, journeyId)
}
