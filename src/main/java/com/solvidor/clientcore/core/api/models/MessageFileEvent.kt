/*
 * Immutable message event whose payload is a file URL; memberStatuses defaults to null when no
 * per-member states are given.
 */
package com.solvidor.clientcore.core.api.models

data class MessageFileEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null

) : MessageEvent {
    /**
     * Only fileUrl is required; deleted stays null unless given.
     */
    data class Body(
    val fileUrl: String,
    override val deleted: String? = null
) : MessageEvent.Body
}
