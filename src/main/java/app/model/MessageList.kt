/*
 * One page of messages with nullable flags for whether earlier and later pages exist. A null flag
 * is kept distinct from false in both equality and hashing.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageList")
class MessageList(
    val messages: List<Message>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageList) return false

        if (messages != other.messages) return false
        // A null hasPrevious does not equal false, so those two lists are unequal.
        if (hasPrevious != other.hasPrevious) return false
        if (hasNext != other.hasNext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messages.hashCode()
        // Null flags hash as 0; with both flags null the result is messages.hashCode() times 961.
        result = 31 * result + (hasPrevious?.hashCode() ?: 0)
        result = 31 * result + (hasNext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MessageList(messages=$messages, hasPrevious=$hasPrevious, hasNext=$hasNext)"
}
