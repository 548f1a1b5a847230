package com.solvidor.clientcore.core.api.models

/**
 * Event confirming that a previous event was seen.
 *
 * @param id ID of the event.
 * @param timestamp Timestamp of the domain event.
 * @param conversationId ID of the conversation of the [MessageSeenEvent].
 * @param from Object from which this event was sent.
 * @param body Event confirmation of a previous event being seen.
 */
internal data class MessageSeenEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
