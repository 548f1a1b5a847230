/*
 * Holds a serializable custom conversation event whose body can be any JSON, and turns it into a
 * CustomConversationEvent for a given conversation.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.CustomConversationEvent
import com.solvidor.clientcore.core.api.models.From
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CSCustomEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: JsonElement
): CSConversationEvent {

    /**
     * Uses the conversationId argument, not the conversation_id field. Builds the sender from
     * _embedded and passes the body on as its JSON text.
     */
    override fun toConversationEvent(conversationId: String) = CustomConversationEvent(
        id,
        timestamp,
        conversationId,
        From(_embedded),
        body.toString(),
        type
    )
}
