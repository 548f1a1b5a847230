/*
 * Converts a server rating feedback into a FeedbackReason: a dropdown when it lists options,
 * otherwise a single chip.
 */
package ratingfeedback

import rating4.RatingFeedback
import kotlinx.collections.immutable.toImmutableList

/**
 * An empty options list, like null, yields a plain Chip; every dropdown choice takes the parent's
 * isPositiveFeedback rather than a value of its own.
 */
fun RatingFeedback.toFeedbackReason(): FeedbackReason =
    if (feedbackOptions?.isNotEmpty() == true) {
        FeedbackReason.DropDown(
            key = key,
            text = message,
            choices = feedbackOptions?.map {
                FeedbackReason.Chip(
                    key = it.key,
                    text = it.message,
                    positive = isPositiveFeedback,
                )
            }.orEmpty().toImmutableList(),
        )
    } else {
        FeedbackReason.Chip(
            key = key,
            text = message,
            positive = isPositiveFeedback,
        )
    }
