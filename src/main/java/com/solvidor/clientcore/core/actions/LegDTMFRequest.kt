/*
 * Builds the POST request that sends DTMF digits on one leg of a conversation. encode wraps the
 * digits in an "audio:dtmf" event sent from the member and tagged with the caller-supplied
 * originating session ID. decode parses the reply as LegDTMF.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.DTMFChannel
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * API Request to send DTMF to a conversation leg.
 */
internal data class LegDTMFRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String,
    val digits: String
): ApiRequest {
    /**
     * The URL names only the conversation, so the leg is identified inside the body, through the
     * DTMF channel.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    @Serializable internal class Body(
        val type: String,
        val from: String,
        val originating_session: String,
        val body: LegDTMFBody
    )

    @Serializable internal data class LegDTMFBody(
        val digit: String,
        val channel: DTMFChannel
    )

    override fun decode(data: String, decoder: Json): ApiResponse {
        val ds = decoder.serializersModule.serializer<LegDTMF>()
        return decoder.decodeFromString(ds, data) as ApiResponse
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // The whole digits string goes into the single digit field, so "12#" is sent as one event,
        // not three.
        val body = Body(
            type = "audio:dtmf",
            from = memberId,
            originating_session = originatingSessionId,
            body = LegDTMFBody(
                digit = digits,
                channel = DTMFChannel(legId, "app")
            )
        )
        // The serializer comes from the given Json's module, so that instance's configuration
        // controls the output.
        val serializer = encoder.serializersModule.serializer<Body>()
        return encoder.encodeToString(serializer, body)
    }
}
