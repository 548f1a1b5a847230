/*
 * A prompt with exactly one option button, plus title, message, image, tracking id and
 * PresentationStyle.
 */
package actions

import app.error.model.PresentationStyle

data class SingleActionRequested(
    val title: String?,
    val message: String,
    val imageUrl: String?,
    val errorStyle: PresentationStyle,
    val trackId: String?,
    val action: ActionRequestedOption)
