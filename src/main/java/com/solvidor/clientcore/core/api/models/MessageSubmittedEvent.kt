package com.solvidor.clientcore.core.api.models

/**
 * Event representing submitted message.
 *
 * @param id ID of the event.
 * @param timestamp Timestamp of the domain event.
 * @param conversationId ID of the conversation of the [MessageSubmittedEvent].
 * @param from Object from which the event was sent.
 * @param body Event confirmation of a previous event being submitted.
 */
internal data class MessageSubmittedEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
