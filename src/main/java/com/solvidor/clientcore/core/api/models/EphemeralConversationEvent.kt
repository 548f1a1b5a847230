package com.solvidor.clientcore.core.api.models

/**
 * Represents an ephemeral conversation event.
 *
 * @property timestamp The timestamp of the event.
 * @property conversationId The ID of the conversation.
 * @property from The sender of the event.
 * @property body The body of the event.
 */
data class EphemeralConversationEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: String,
) : ConversationEvent
