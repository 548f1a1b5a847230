/*
 * Defines the four analytics events of the feedback-options sheet: view, close tap, add-comment
 * tap and confirm. Each event subclass builds its property map by joining small maps from the
 * companion builders with `+`, then hands the event name and that map to AnalyticsEvent. Every
 * event carries the journey id, rating and reason key, and only the confirm event also carries the
 * list of selected option keys.
 */
package ratingfeedback

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper

sealed class FeedbackOptionsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * Property names as sealed singletons, so each key is one shared instance and the maps built
     * below can never hold the same key twice.
     */
    sealed class EventKeys(propertyName: String) :
        AnalyticsPropertyName(propertyName) {
        object JourneyIdKey : EventKeys("journey_id")
        object RatingKey : EventKeys("rating")
        object ReasonKey : EventKeys("reason_key")
        object OptionsKey : EventKeys("options")
    }

    /**
     * The subclasses differ only in event name and, for confirm, the options entry, so every map
     * but confirm's holds exactly three entries.
     */
    class ViewEvent(
        journeyId: String,
        rating: String,
        reasonKey: String
    ) : FeedbackOptionsEvent(
        EVENT_VIEW,
        buildJourneyIdMap(journeyId)+buildRatingMap(rating, reasonKey)
    )

    class CloseTapEvent(
        journeyId: String,
        rating: String,
        reasonKey: String
    ) : FeedbackOptionsEvent(
        EVENT_CLOSE_TAP,
        buildJourneyIdMap(journeyId)+buildRatingMap(rating, reasonKey)
    )

    class AddCommentEvent(
        journeyId: String,
        rating: String,
        reasonKey: String
    ) : FeedbackOptionsEvent(
        EVENT_ADD_COMMENT,
        buildJourneyIdMap(journeyId)+buildRatingMap(rating, reasonKey)
    )

    /**
     * With journeyId "j1", rating "5", reasonKey "r" and options ["a", "b"], the merged map holds
     * four entries, and options maps to the wrapped list ["a", "b"]; an empty selection still
     * sends the key with an empty list.
     */
    class ConfirmEvent(
        journeyId: String,
        rating: String,
        reasonKey: String,
        selectedOptions: List<String>
    ) : FeedbackOptionsEvent(
        EVENT_CONFIRM,
        buildJourneyIdMap(journeyId)+buildRatingMap(rating, reasonKey)+buildOptionsMap(selectedOptions)
    )


    /**
     * The private builders run inside the subclass constructor calls, before any instance exists,
     * which is why they live in the companion object.
     */
    companion object PropertiesBuilder {
        private const val EVENT_VIEW = "app-rating_feedback_options_view"
        private const val EVENT_CLOSE_TAP = "app-rating_feedback_options_close_tap"
        private const val EVENT_ADD_COMMENT = "app-rating_feedback_options_add_comment"
        private const val EVENT_CONFIRM = "app-rating_feedback_options_confirm"

        private fun buildJourneyIdMap(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
            EventKeys.JourneyIdKey to stringWrapper(journeyId)
            )
        }

        /**
         * Rating and reason key always travel together, so one map builds both entries.
         */
        private fun buildRatingMap(rating: String, reasonKey: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
            EventKeys.RatingKey to stringWrapper(rating),
                EventKeys.ReasonKey to stringWrapper(reasonKey)
            )
        }

        fun buildOptionsMap(reasonOptions: List<String>): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                EventKeys.OptionsKey to listWrapper(reasonOptions)
            )
        }
    }
}
