/*
 * Immutable message event carrying an image URL, with an optional per-member EventState map that
 * defaults to null.
 */
package com.solvidor.clientcore.core.api.models

data class MessageImageEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
) : MessageEvent {
    /**
     * Only imageUrl is required; deleted stays null unless given.
     */
    data class Body(
    val imageUrl: String,
    override val deleted: String? = null
) : MessageEvent.Body

}
