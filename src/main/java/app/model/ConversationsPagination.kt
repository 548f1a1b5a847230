/*
 * Holds one page of conversations and a flag for whether more exist, with value equality over both
 * properties. Its fixed serial name keeps the encoded type name independent of the Kotlin class
 * name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationsPagination")
class ConversationsPagination(
    val conversations: List<Conversation2>,
    val hasMore: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationsPagination) return false

        if (conversations != other.conversations) return false
        return hasMore == other.hasMore
    }

    /**
     * The hash combines conversations, then hasMore, with multiplier 31, matching equals so equal
     * pages hash alike.
     */
    override fun hashCode(): Int {
        var result = conversations.hashCode()
        result = 31 * result + hasMore.hashCode()
        return result
    }

    override fun toString(): String =
        "ConversationsPagination(conversations=$conversations, hasMore=$hasMore)"
}
