/*
 * Gson model for one rating option, with its feedback entries and an optional report URL.
 */
package app.rating

import com.google.gson.annotations.SerializedName
import rating4.RatingOption

data class RatingOptionApiModel(
    @SerializedName("option")
    private var option: String,

    @SerializedName("items")
    private var ratingFeedbacks: List<RatingFeedbackApiModel>,

    @SerializedName("report_url")
    private var reportUrl: String?
) {

    /**
     * ratingFeedbacks is declared non-null here, unlike feedback items, so each entry is
     * converted; reportUrl passes through as it is.
     */
    fun toRatingOption(): RatingOption {
        return RatingOption(
            option = option,
            ratingFeedbacks = ratingFeedbacks.map { it.toRatingFeedback() },
            reportUrl = reportUrl
        )
    }
}
