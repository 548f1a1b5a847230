/*
 * Serializable socket event with a raw JSON body, converted into an ephemeral conversation event
 * for the client.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EphemeralConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as f0_2

@Serializable
internal data class EphemeralEvent(
    override val body: f0_2,
    override val id: Int? = null,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * Passes on only timestamp, cid, the sender built from _embedded and the body as JSON text;
     * id, from and type are dropped.
     */
    override fun toConversationEvent(): ConversationEvent = EphemeralConversationEvent(
        timestamp, cid, From(_embedded), body.toString()
    )
}
