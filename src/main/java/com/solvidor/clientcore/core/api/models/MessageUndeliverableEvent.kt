package com.solvidor.clientcore.core.api.models

/**
 * Records an undeliverable message as a PersistentConversationEvent whose body is an
 * EventStateBody.
 */
data class MessageUndeliverableEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
): PersistentConversationEvent
