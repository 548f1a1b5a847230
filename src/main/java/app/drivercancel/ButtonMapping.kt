/*
 * Maps a cancellation action's style string onto a feedback prompt button variant, carrying text,
 * action id and action URL over unchanged.
 */
package app.drivercancel

import app.oob.DriverCancelOobAction
import components.feedback.FeedbackPromptActionData

fun DriverCancelOobAction.toButtonStyle(): FeedbackPromptActionData {
    // Matching is exact and case-sensitive, so any other string, such as "Primary" or an empty
    // style, falls through to Secondary.
    return when (style) {
        "primary" -> FeedbackPromptActionData.Primary(
            text = text,
            actionId = actionId,
            actionUrl = actionUrl
        )
        "destructive" -> FeedbackPromptActionData.Destructive(
            text = text,
            actionId = actionId,
            actionUrl = actionUrl
        )
        "link" -> FeedbackPromptActionData.Link(
            text = text,
            actionId = actionId,
            actionUrl = actionUrl
        )
        else -> FeedbackPromptActionData.Secondary(
            text = text,
            actionId = actionId,
            actionUrl = actionUrl
        )
    }
}
