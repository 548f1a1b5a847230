/*
 * Lists the key strings sent when options are fetched; currently TEXT_TO_SPEECH is the only entry.
 */
package accessibility3

enum class SupportedAccessibilityKey(val supportedKey: String) {
    TEXT_TO_SPEECH("text_to_speech"),
}
