package com.solvidor.clientcore.core.api.models

/**
 * Represents a delete event for a conversation.
 *
 * @property id The ID of the event.
 * @property timestamp The timestamp of the event.
 * @property conversationId The ID of the conversation.
 * @property from The sender of the event.
 * @property body The data associated with the event.
 */
data class EventDeleteConversationEvent(
   override val id: Int,
   override val timestamp: String,
   override val conversationId: String,
   override val from: From,
   val body: EventStateBody,
) : PersistentConversationEvent
