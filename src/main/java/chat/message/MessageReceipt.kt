/*
 * Immutable receipt: label, ReceiptIcon defaulting NO_ICON, animation flag defaulting false.
 */
package chat.message

data class MessageReceipt(
    val label: String,
    val icon: ReceiptIcon = ReceiptIcon.NO_ICON,
    val shouldAnimateReceipt: Boolean = false
)
