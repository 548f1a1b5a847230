/*
 * Message, kind and optional account info used to build one whisper.
 */
package whisper2

import app.imageloader.TextWrapper

data class WhisperViewContent(
  val message: TextWrapper,
  val whisperType: SnackbarType,
  val whisperAccountInfo: WhisperAccountInfo? = null
)
