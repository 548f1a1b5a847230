package com.solvidor.clientcore.core.api.models

/**
 * An event in a conversation, as the Core layer hands it to listeners.
 */
interface ConversationEvent {
    val timestamp: String
    val conversationId: String
    val from: From
}

/**
 * A conversation event the server keeps, so it has an id within its conversation.
 */
interface PersistentConversationEvent : ConversationEvent {
    val id: Int
}

/**
 * A message event: its body may have been deleted, and each member's state of it is listed.
 */
interface MessageEvent : PersistentConversationEvent {
    val memberStatuses: Map<String, EventState>?

    interface Body {
        val deleted: String?
    }
}
