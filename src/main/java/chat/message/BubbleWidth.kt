/*
 * Two-value enum choosing between normal and full width bubbles.
 */
package chat.message

enum class BubbleWidth {
    NORMAL,
    FULL_WIDTH
}
