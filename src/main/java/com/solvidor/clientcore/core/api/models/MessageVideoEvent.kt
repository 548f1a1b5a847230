package com.solvidor.clientcore.core.api.models

/**
 * A message event carrying a video.
 */
data class MessageVideoEvent(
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
        val videoUrl: String,
        override val deleted: String? = null
    ): MessageEvent.Body
}
