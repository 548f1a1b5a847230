/*
 * Builds the fixed, localized reason chips offered for bad, regular and good ratings. Each method
 * resolves its texts through the given StringProvider at call time and returns a new persistent
 * list of five chips, so callers must call again to pick up changed strings. The keys match those
 * in RatingFeedbackElementUI's companion lists, level by level.
 */
package ratingfeedback

import app.strings.StringProvider
import com.cydaza.rider.R

/**
 * Stateless, so its methods share nothing and may be called in any order; each call issues five
 * getString lookups.
 */
object FeedbackReasonProvider {

    /**
     * Every chip here has positive = false, and keys use the bad_ prefix that the element lists
     * also use.
     */
    fun createBadReasons(resourcesProvider: StringProvider): kotlinx.collections.immutable.ImmutableList<FeedbackReason> = kotlinx.collections.immutable.persistentListOf(
        FeedbackReason.Chip(
            key = "bad_driver",
            text = resourcesProvider.getString(R.string.feedback_reason_bad_driver),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "bad_route",
            text = resourcesProvider.getString(R.string.feedback_reason_bad_route),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "bad_driving",
            text = resourcesProvider.getString(R.string.feedback_reason_bad_driving),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "bad_car",
            text = resourcesProvider.getString(R.string.feedback_reason_bad_car),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "bad_searching_for_driver",
            text = resourcesProvider.getString(R.string.feedback_reason_bad_searching_for_driver),
            positive = false,
        ),
    )

    /**
     * Four regular reasons are negative; the searching-for-driver chip is the only positive one,
     * matching the single regular element that enables tips in RatingFeedbackElementUI. The
     * regular_driving key takes its text from feedback_reason_driving_skills.
     */
    fun createRegularReasons(resourcesProvider: StringProvider): kotlinx.collections.immutable.ImmutableList<FeedbackReason> = kotlinx.collections.immutable.persistentListOf(
        FeedbackReason.Chip(
            key = "regular_driver",
            text = resourcesProvider.getString(R.string.feedback_reason_regular_driver),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "regular_route",
            text = resourcesProvider.getString(R.string.feedback_reason_regular_route),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "regular_driving",
            text = resourcesProvider.getString(R.string.feedback_reason_driving_skills),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "regular_car",
            text = resourcesProvider.getString(R.string.feedback_reason_regular_car),
            positive = false,
        ),
        FeedbackReason.Chip(
            key = "regular_searching_for_driver",
            text = resourcesProvider.getString(R.string.feedback_reason_regular_searching_for_driver),
            positive = true,
        ),
    )

    /**
     * Every good reason is positive; keys use the excellent_ prefix while the string resources are
     * named good.
     */
    fun createGoodReasons(resourcesProvider: StringProvider): kotlinx.collections.immutable.ImmutableList<FeedbackReason> = kotlinx.collections.immutable.persistentListOf(
        FeedbackReason.Chip(
            key = "excellent_driver",
            text = resourcesProvider.getString(R.string.feedback_reason_good_driver),
            positive = true,
        ),
        FeedbackReason.Chip(
            key = "excellent_route",
            text = resourcesProvider.getString(R.string.feedback_reason_good_route),
            positive = true,
        ),
        FeedbackReason.Chip(
            key = "excellent_driving",
            text = resourcesProvider.getString(R.string.feedback_reason_good_driving),
            positive = true,
        ),
        FeedbackReason.Chip(
            key = "excellent_car",
            text = resourcesProvider.getString(R.string.feedback_reason_good_car),
            positive = true,
        ),
        FeedbackReason.Chip(
            key = "excellent_searching_for_driver",
            text = resourcesProvider.getString(R.string.feedback_reason_good_searching_for_driver),
            positive = true,
        ),
    )
}
