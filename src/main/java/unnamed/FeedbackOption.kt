package unnamed

import app.imageloader.TextWrapper

/**
 * One row of the rating feedback options: its label and whether the rider has ticked it.
 */
data class FeedbackOption(
    val label: TextWrapper,
    val selected: Boolean
)
