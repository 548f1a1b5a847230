/*
 * Avatar URL and account type that choose an ACCOUNT whisper's image and placeholder.
 */
package whisper2

import app.whisper.WhisperType

data class WhisperAccountInfo(val userAvatarUrl: String?, val whisperType: WhisperType)
