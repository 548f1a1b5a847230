/*
 * The three kinds of account whisper that the loader produces.
 */
package app.whisper

enum class WhisperType {
    PRIVATE,
    CORPORATE,
    CASH_ADDED,
}
