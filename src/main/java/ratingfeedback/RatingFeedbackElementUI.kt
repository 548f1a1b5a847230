/*
 * Defines a selectable reason row for rating feedback, with a flag saying whether tips should
 * follow, plus fixed reason lists per rating level. Texts are stored as resource ids in
 * TextWrapper and resolved later. Equality, hashing and toString are written by hand so they cover
 * both the inherited isSelected state and the private tips flag.
 */
package ratingfeedback

import app.imageloader.TextWrapper
import com.cydaza.rider.R

/**
 * A plain class rather than a data class; selected is handed to ReasonOptionItem, and both flags
 * default to false.
 */
class RatingFeedbackElementUI(
    override val reasonDescription: TextWrapper,
    override val reasonKey: String,
    selected: Boolean = false,
    shouldShowTips: Boolean = false,
) : ReasonOptionItem(reasonDescription, reasonKey, selected) {

    /**
     * Only getShouldShowTips and equals, hashCode and toString read this flag.
     */
    private val shouldShowTips = shouldShowTips

    /**
     * Each getter builds five new, unselected elements per call, so instances are never shared
     * between calls.
     */
    companion object {
        /**
         * No bad reason sets shouldShowTips, so all five take the false default.
         */
        fun getBadReasons() =
            listOf(
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_bad_driver),
                    reasonKey = "bad_driver",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_bad_route),
                    reasonKey = "bad_route",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_bad_driving),
                    reasonKey = "bad_driving",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_bad_car),
                    reasonKey = "bad_car",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_bad_searching_for_driver),
                    reasonKey = "bad_searching_for_driver",
                ),
            )

        /**
         * Only regular_searching_for_driver enables tips, the same item FeedbackReasonProvider
         * marks positive.
         */
        fun getRegularReasons() =
            listOf(
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_regular_driver),
                    reasonKey = "regular_driver",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_driving_skills),
                    reasonKey = "regular_route",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_regular_route),
                    reasonKey = "regular_driving",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_regular_car),
                    reasonKey = "regular_car",
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_regular_searching_for_driver),
                    reasonKey = "regular_searching_for_driver",
                    shouldShowTips = true,
                ),
            )

        /**
         * Every good reason enables tips.
         */
        fun getGoodReasons() =
            listOf(
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_good_driver),
                    reasonKey = "excellent_driver",
                    shouldShowTips = true,
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_good_route),
                    reasonKey = "excellent_route",
                    shouldShowTips = true,
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_good_driving),
                    reasonKey = "excellent_driving",
                    shouldShowTips = true,
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_good_car),
                    reasonKey = "excellent_car",
                    shouldShowTips = true,
                ),
                RatingFeedbackElementUI(
                    reasonDescription = TextWrapper(R.string.feedback_reason_good_searching_for_driver),
                    reasonKey = "excellent_searching_for_driver",
                    shouldShowTips = true,
                ),
            )
    }

    /**
     * Plain accessor for the constructor's shouldShowTips.
     */
    fun getShouldShowTips() = shouldShowTips

    /**
     * Two elements are equal only when text, key, current selection and tips flag all match; e.g.
     * the same bad_car element selected and unselected compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingFeedbackElementUI) return false

        if (reasonDescription != other.reasonDescription) return false
        if (reasonKey != other.reasonKey) return false
        if (isSelected != other.isSelected) return false
        if (shouldShowTips != other.shouldShowTips) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal elements hash
     * alike; selection therefore affects the hash.
     */
    override fun hashCode(): Int {
        var result = reasonDescription.hashCode()
        result = 31 * result + reasonKey.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + shouldShowTips.hashCode()
        return result
    }

    /**
     * Prints isSelected under the label selected, mirroring the constructor parameter name.
     */
    override fun toString(): String =
        "RatingFeedbackElementUI(reasonDescription=$reasonDescription, reasonKey=$reasonKey, " +
            "selected=$isSelected, shouldShowTips=$shouldShowTips)"
}
