package snackbar

import app.imageloader.TextWrapper
import whisper2.WhisperViewContent

/**
 * A snackbar's text and kind. Screens name the text and the kind in several ways; each pair of
 * names fills the same two values.
 */
class SnackbarMessage(
    message: TextWrapper? = null,
    snackbarType: SnackbarType? = null,
    text: TextWrapper? = null,
    content: TextWrapper? = null,
    snackbarText: TextWrapper? = null,
    textWrapper: TextWrapper? = null,
    messageToShow: TextWrapper? = null,
    type: SnackbarType? = null,
) {
    val message: TextWrapper = requireNotNull(message ?: text ?: content ?: snackbarText ?: textWrapper ?: messageToShow)
    val type: SnackbarType = requireNotNull(snackbarType ?: type)

    internal fun toWhisperContent() = WhisperViewContent(message, type)
}
