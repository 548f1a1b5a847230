/*
 * Defines three constants used as text positions; they carry no fields or behavior.
 */
package text.position

enum class TextPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
