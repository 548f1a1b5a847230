package com.solvidor.clientcore.core.api.models

/**
 * A message event carrying a vCard.
 */
data class MessageVCardEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null,
): MessageEvent {

    /**
     * Represents this event's `body` object.
     */
    data class Body(
        val vcardUrl: String,
        override val deleted: String? = null
    ): MessageEvent.Body
}
