/*
 * Gson model for one rating feedback entry, converted field by field into a RatingFeedback.
 */
package app.rating

import com.google.gson.annotations.SerializedName
import rating4.RatingFeedback

data class RatingFeedbackApiModel(
    @SerializedName("key")
    private var key: String,

    @SerializedName("message")
    private var message: String,

    @SerializedName("positive_feedback")
    private var isPositiveFeedback: Boolean,

    @SerializedName("items")
    private var feedbackOptions: List<RatingFeedbackOptionApiModel>?
) {

    /**
     * The items list may be absent, so a null list stays null rather than becoming empty; each
     * present item maps through toRatingFeedbackOption.
     */
    fun toRatingFeedback(): RatingFeedback {

        return RatingFeedback(
            key = key,
            message = message,
            isPositiveFeedback = isPositiveFeedback,
            feedbackOptions = feedbackOptions?.map { it.toRatingFeedbackOption() }
        )
    }
}
