package app.drivercancel

import app.oob.DriverCancelOobAction
import components.feedback.FeedbackPromptActionData

/**
 * Styles match exactly and case-sensitively. Any other value, including an unknown future style,
 * falls back to Secondary.
 */
fun DriverCancelOobAction.toButtonStyle(): FeedbackPromptActionData {
    return when (style) {
        "primary" -> FeedbackPromptActionData.Primary(
            label = text,
            key = actionId,
            actionId = actionUrl
        )
        "destructive" -> FeedbackPromptActionData.Destructive(
            label = text,
            key = actionId,
            actionId = actionUrl
        )
        "link" -> FeedbackPromptActionData.Link(
            label = text,
            key = actionId,
            actionId = actionUrl
        )
        else -> FeedbackPromptActionData.Secondary(
            label = text,
            key = actionId,
            actionId = actionUrl
        )
    }
}
