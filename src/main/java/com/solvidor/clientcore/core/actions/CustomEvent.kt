/*
 * Turns a socket event of a custom type into a conversation event. parse decodes the raw event
 * text into this class, and toConversationEvent maps it into the client's CustomConversationEvent
 * model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.CustomConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class CustomEvent(
    override val body: JsonElement,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * The sender is built from _embedded rather than from, and the JSON body is flattened back
     * into a string.
     */
    override fun toConversationEvent(): ConversationEvent =
        CustomConversationEvent(
            id,
            timestamp,
            cid,
            From(_embedded),
            body.toString(),
            type
        )

    companion object {
        // timestamp, body, id, cid and type have no defaults, so decoding throws if the event text
        // lacks any of them.
        fun parse(event: UnknownSocketEvent, decoder: Json): CustomEvent =
            decoder.decodeFromString<CustomEvent>(event.event)
    }
}
