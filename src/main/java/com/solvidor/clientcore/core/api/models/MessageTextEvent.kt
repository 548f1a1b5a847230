/*
 * Models a plain-text message event whose Body meets MessageEvent.Body, with deleted staying null
 * unless it is set.
 */
package com.solvidor.clientcore.core.api.models

/**
 * MessageTextEvent data class in Core layer
 */
data class MessageTextEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
): MessageEvent {
    /**
     * Holds only the text, while member statuses stay on the outer event.
     */
    data class Body(
        val text: String,
        override val deleted: String? = null
    ): MessageEvent.Body
}
