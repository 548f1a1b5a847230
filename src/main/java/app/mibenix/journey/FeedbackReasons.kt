/*
 * Supplies the fixed feedback options for a bad, regular or excellent asset journey rating. Each
 * option pairs a string resource label with a snake_case code. Each call builds a new read-only
 * list, so every caller gets its own instance.
 */
package app.mibenix.journey

import app.imageloader.TextWrapper
import com.cydaza.rider.R
import ratingfeedback.RatingFeedbackElementUI as RatingFeedbackElement

object FeedbackReasons {
    /**
     * Five options, each identified by its code rather than by the translated label text.
     */
    fun badReasons() = listOf(
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_bad_vehicle),
            "bad_vehicle"
        ),
        RatingFeedbackElement(TextWrapper(R.string.feedback_reason_as_bad_app), "bad_app"),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_bad_parking),
            "bad_parking"
        ),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_bad_finding_vehicle),
            "bad_finding_vehicle"
        ),
        RatingFeedbackElement(TextWrapper(R.string.feedback_reason_as_bad_price), "bad_price")
    )

    /**
     * Four options, and only the parking entry sets shouldShowTips. Its code is
     * regular_finding_parking while its resource is feedback_reason_as_regular_parking, so trace
     * it by code.
     */
    fun regularReasons() = listOf(
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_regular_app),
            "regular_app"
        ),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_regular_finding_vehicle),
            "regular_finding_vehicle"
        ),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_regular_vehicle),
            "regular_vehicle"
        ),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_regular_parking),
            "regular_finding_parking",
            shouldShowTips = true
        )
    )

    /**
     * Four options, with no shouldShowTips override on any entry.
     */
    fun excellentReasons() = listOf(
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_excellent_driving),
            "excellent_driving"
        ),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_excellent_vehicle),
            "excellent_vehicle"
        ),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_excellent_experience),
            "excellent_experience"
        ),
        RatingFeedbackElement(
            TextWrapper(R.string.feedback_reason_as_excellent_parking),
            "excellent_parking"
        )
    )
}
