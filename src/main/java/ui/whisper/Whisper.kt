/*
 * Shared contract for whispers: duration, type, message and finish.
 */
package ui.whisper

interface Whisper {
    val duration: Long
    val whisperType: WhisperType
    val message: String
    fun finish()
}
