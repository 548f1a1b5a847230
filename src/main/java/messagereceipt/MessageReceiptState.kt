/*
 * Describes how a message receipt is drawn: its label, its placement, whether the icon shows,
 * optional label and icon colours, and whether to animate. StateBuilder starts from a given state
 * or from the defaults. Each setter swaps in a copy with one field changed, so earlier states are
 * never altered.
 */
package messagereceipt

import androidx.annotation.ColorInt

data class MessageReceiptState(
    val label: String = "",
    val messageReceiptPosition: MessageReceiptPosition = MessageReceiptPosition.NONE,
    val showIcon: Boolean = true,
    @ColorInt val labelColor: Int? = null,
    @ColorInt val iconColor: Int? = null,
    val shouldAnimateReceipt: Boolean = false,
) {

    fun toBuilder() = StateBuilder(this)

    class StateBuilder() {

        var state: MessageReceiptState = MessageReceiptState()

        constructor(state: MessageReceiptState) : this() {
            this.state = state
        }

        // Returns the latest copy directly; because the state is immutable, later setter calls do
        // not change a state already returned.
        fun build(): MessageReceiptState = state

        fun setIconColor(@ColorInt color: Int): StateBuilder {
            state = state.copy(iconColor = color)
            return this
        }

        fun setLabel(label: String): StateBuilder {
            state = state.copy(label = label)
            return this
        }

        fun setLabelColor(@ColorInt color: Int): StateBuilder {
            state = state.copy(labelColor = color)
            return this
        }

        fun setMessageReceiptPosition(messageReceiptPosition: MessageReceiptPosition): StateBuilder {
            state = state.copy(messageReceiptPosition = messageReceiptPosition)
            return this
        }

        fun setShouldAnimateReceipt(shouldAnimateReceipt: Boolean): StateBuilder {
            state = state.copy(shouldAnimateReceipt = shouldAnimateReceipt)
            return this
        }

        fun setShowIcon(showIcon: Boolean): StateBuilder {
            state = state.copy(showIcon = showIcon)
            return this
        }
    }
}
