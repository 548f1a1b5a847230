/*
 * Records a rejected conversation event as a persistent event whose state is carried in an
 * EventStateBody; it is visible only inside its module.
 */
package com.solvidor.clientcore.core.api.models

internal data class MessageRejectedEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
