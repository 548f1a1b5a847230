package com.solvidor.clientcore.core.api.models

/**
 * Represents a custom conversation event.
 * This event is used for custom data within a conversation.
 *
 * @property id Unique identifier for the event.
 * @property timestamp The timestamp when the event occurred.
 * @property from The sender of the event.
 * @property body The body of the event.
 * @property conversationId The ID of the conversation to which this event belongs.
 * @property eventType The type of the event.
 */
data class CustomConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: String,
    val eventType: String?,
) : PersistentConversationEvent
