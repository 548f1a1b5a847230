/*
 * Gson-read feedback option; toRatingFeedbackOption copies its key and message into the domain
 * option unchanged.
 */
package app.rating

import com.google.gson.annotations.SerializedName
import rating4.RatingFeedbackOption

data class RatingFeedbackOptionApiModel(
    @SerializedName("key")
    private var key: String,

    @SerializedName("message")
    private var message: String
) {

    fun toRatingFeedbackOption() = RatingFeedbackOption(key = key, message = message)
}
