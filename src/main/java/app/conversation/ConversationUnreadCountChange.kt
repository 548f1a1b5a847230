/*
 * Carries the total unread count plus one conversation's unread count.
 */
package app.conversation

data class ConversationUnreadCountChange(
    val totalUnreadMessagesCount: Int,
    val conversationId: String,
    val unreadCountInConversation: Int
)
