package conversationslist.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains conversation's data that should be persisted for the conversations list.
 */
@Serializable
@SerialName("zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationsListUIPersistenceItem")
internal data class ConversationsListUIPersistenceItem(
    val conversationId: String,
    val participantName: String = "",
    val avatarUrl: String = "",
)
