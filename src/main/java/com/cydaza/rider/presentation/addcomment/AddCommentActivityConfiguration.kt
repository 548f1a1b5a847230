/*
 * Serializable configurations that pair a title and a hint string resource for a comment screen.
 * The private constructor limits instances to the three nested subclasses, so only the feedback,
 * delivery instruction and driver message setups can exist.
 */
package com.cydaza.rider.presentation.addcomment

import com.cydaza.rider.R
import java.io.Serializable

abstract class AddCommentActivityConfiguration private constructor(
    val title: Int,
    val hint: Int
) : Serializable {

    class AddFeedbackComment : AddCommentActivityConfiguration(
        title = R.string.feedback_title,
        hint = R.string.feedback_hint
    )

    class AddDeliveryInstructions : AddCommentActivityConfiguration(
        title = R.string.delivery_add_message_title,
        hint = R.string.delivery_add_message_hint
    )

    class AddDriverMessage : AddCommentActivityConfiguration(
        title = R.string.journey_driver_message_title,
        hint = R.string.journey_driver_message_input_hint
    )

}
