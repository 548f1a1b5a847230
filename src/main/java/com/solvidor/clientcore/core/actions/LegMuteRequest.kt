package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Sends a request to the server to mute a given leg.
 * This class specifically handles muting legs on the server side.
 *
 * @property conversationId The ID of the conversation that contains the leg.
 * @property legId The ID of the leg that needs to be muted.
 * @property memberId The member ID of the client making the request.
 */
internal data class LegMuteRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
): ApiRequest {

    /**
     * Mute goes out as a conversation event, so the path uses conversationId, not legId.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)

    override val verb = HTTPClient.HTTPMethod.POST

    @Serializable
    data class LegMuteBody(
        val rtc_id: String
    )

    /**
     * Property names serialize unchanged, so these snake_case names are the JSON keys.
     */
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegMuteBody
    )

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<LegMute>(data)
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // memberId fills both from and to; the leg to mute is carried only as rtc_id in the nested
        // body.
        val body = Body(
            type = "audio:mute:on",
            from = memberId,
            to = memberId,
            originating_session = originatingSessionId,
            body = LegMuteBody(legId)
        )
        return encoder.encodeToString(body)
    }
}
