/*
 * Builds a POST to a conversation's events endpoint that switches earmuff off for one leg,
 * encoding the JSON event body and decoding the reply through ApiRequest.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class LegEarmuffDisableRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    /**
     * The leg id is sent nested under the rtc_id key.
     */
    @Serializable
    data class LegEarmuffDisableBody(val rtc_id: String)

    /**
     * Property names become JSON keys, so these snake_case spellings are the wire format.
     */
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegEarmuffDisableBody,
    )

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<LegEarmuffDisable>(data)

    /**
     * from and to both carry the member id; the session id is supplied by the caller per call.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(
            Body(
                type = "audio:earmuff:off",
                from = memberId,
                to = memberId,
                originating_session = originatingSessionId,
                body = LegEarmuffDisableBody(legId)
            )
        )
}
