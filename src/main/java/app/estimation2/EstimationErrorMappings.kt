/*
 * Converts a single-action request into serializable error arguments, and those arguments into the
 * view state. Each step copies the data field by field. A missing title or image URL becomes an
 * empty string, while deeplink and trackId stay nullable the whole way.
 */
package app.estimation2

import actions.SingleActionRequested

internal fun SingleActionRequested.toEstimationErrorArguments() = EstimationErrorArguments(
    title = this.title.orEmpty(),
    text = this.message,
    imageUrl = this.imageUrl.orEmpty(),
    action = EstimationErrorArguments.Action(
        actionId = action.actionId,
        deeplink = action.deeplink,
        trackId = action.trackId,
        text = action.text
    )
)

/**
 * Same field-for-field copy, so a field added to the arguments must also be added here and to the
 * state.
 */
internal fun EstimationErrorArguments.toEstimationErrorState() = EstimationErrorState(
    title = title,
    text = text,
    imageUrl = imageUrl,
    action = EstimationErrorState.Action(
        actionId = action.actionId,
        deeplink = action.deeplink,
        trackId = action.trackId,
        text = action.text
    )
)
