/*
 * Immutable conversation event holding the fields PersistentConversationEvent requires, plus an
 * EventStateBody payload.
 */
package com.solvidor.clientcore.core.api.models

data class MessageDeliveredEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
