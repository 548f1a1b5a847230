/*
 * Enum of receipt icons: none, sending, sent, or failed.
 */
package chat.message

enum class ReceiptIcon {
    NO_ICON,
    TAIL_SENDING,
    TAIL_SENT,
    FAILED
}
