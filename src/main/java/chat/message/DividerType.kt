/*
 * Enum naming two divider kinds: new-messages and timestamp dividers.
 */
package chat.message

enum class DividerType {
    NewMessagesDivider,
    TimeStampDivider
}
