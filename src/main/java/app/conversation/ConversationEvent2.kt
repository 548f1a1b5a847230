package app.conversation

/**
 * Sealed class used to publish conversation events
 */
sealed class ConversationEvent2 {

    /**
     * Raised when a [ZendeskMessage] is displayed to the user.
     */
    data class MessagesShown(
        val id: String,
        val conversationId: String,
        val timestamp: Long,
        val messages: List<ZendeskMessage>
    ) : ConversationEvent2()

    /**
     * Raised when a conversation is started and we receive its ID.
     */
    data class ConversationStarted(
        val id: String,
        val conversationId: String,
        val timestamp: Long
    ) : ConversationEvent2()

    /**
     * Raised when a conversation is opened.
     */
    data class ConversationOpened(
        val id: String,
        val conversationId: String?,
        val timestamp: Long
    ) : ConversationEvent2()

    /**
     * Raised when we receive a new conversation.
     */
    data class ConversationAdded(val conversationId: String) : ConversationEvent2()

    /**
     * Raised when the connection status changes.
     */
    data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ConversationEvent2()

    /**
     * Raised to notify that a message has failed to be sent.
     */
    data class SendMessageFailed(val cause: Throwable) : ConversationEvent2()

    /**
     * Raised if the authentication failed during connection
     */
    data class AuthenticationFailed(val error: Throwable) : ConversationEvent2()

    /**
     * Raised when the unread message count changes. [data] holds the total and per-conversation
     * counts, while [currentUnreadCount] is a separate value, so nothing in this class keeps it
     * equal to either one.
     */
    data class UnreadMessageCountChanged(
        val id: String,
        val timestamp: Long,
        val data: ConversationUnreadCountChange,
        val currentUnreadCount: Int
    ) : ConversationEvent2()
}
