/*
 * Builds the call that turns on earmuff for one leg. encode posts a conversation event of type
 * audio:earmuff:on to that conversation's events endpoint, names the member as both sender and
 * recipient, and nests the leg id under rtc_id. decode reads the reply as LegEarmuffEnable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class LegEarmuffEnableRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<LegEarmuffEnable>(data)

    /**
     * The session id is passed positionally, so it fills the fourth parameter,
     * originating_session.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(Body(
            type = "audio:earmuff:on",
            from = memberId,
            to = memberId,
            originatingSessionId,
            body = LegEarmuffEnableBody(legId)
        ))

    /**
     * Property names become JSON keys exactly as written, which is why originating_session and
     * rtc_id stay in snake_case.
     */
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegEarmuffEnableBody
    )

    @Serializable
    data class LegEarmuffEnableBody(val rtc_id: String)
}
