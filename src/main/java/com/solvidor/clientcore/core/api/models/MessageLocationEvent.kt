/*
 * Models a location message in a conversation: the event carries the shared MessageEvent fields,
 * and its Body wraps a Location that holds the coordinates as strings, with an optional name and
 * address.
 */
package com.solvidor.clientcore.core.api.models

/**
 * Event representing location message.
 */
data class MessageLocationEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
): MessageEvent {

    /**
     * When no value is passed, deleted stays null.
     */
    data class Body(
        val location: Location,
        override val deleted: String? = null
    ) : MessageEvent.Body

    data class Location @JvmOverloads constructor(
        val longitude: String,
        val latitude: String,
        val name: String? = null,
        val address: String? = null
    )
}
