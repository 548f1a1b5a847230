/*
 * Maps server rating feedback to UI reason elements: a dropdown row when options exist, otherwise
 * a plain feedback row.
 */
package ratingfeedback

import app.imageloader.TextWrapper
import rating4.RatingFeedback
import rating4.RatingFeedbackOption

/**
 * The !! holds because the branch already saw non-null options; isPositiveFeedback becomes
 * shouldShowTips.
 */
fun RatingFeedback.toReasonElement() =
    if (feedbackOptions?.isNotEmpty() == true) {
        RatingDropdownElementUI(
            reasonKey = key,
            reasonDescription = TextWrapper(message),
            options = feedbackOptions?.map { it.toDropdownOption() }!!,
        )
    } else {
        RatingFeedbackElementUI(
            reasonKey = key,
            reasonDescription = TextWrapper(message),
            shouldShowTips = isPositiveFeedback,
        )
    }

/**
 * Options start unselected.
 */
fun RatingFeedbackOption.toDropdownOption() =
    RatingDropdownElementUI.RatingDropdownOptionElementUI(
        key = key,
        description = TextWrapper(message),
        selected = false,
    )
