/*
 * Builds an API request that posts an audio:mute:off event for one leg to a conversation's events
 * endpoint. encode wraps the leg id in a nested body tagged with the caller's session id, and
 * decode parses the reply as LegUnmute.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class LegUnmuteRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String,
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse {
        val responseBody = decoder.decodeFromString<LegUnmute>(data)
        return responseBody
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // from and to are both memberId, so the event is addressed by the member to that same
        // member.
        val body = Body(
            type ="audio:mute:off",
            from =memberId,
            to =memberId,
            originating_session =originatingSessionId,
            body = LegUnmuteBody(legId)
        )

        return encoder.encodeToString(body)
    }

    @Serializable
    class Body(
        val type:String,
        val from:String,
        val to:String,
        val originating_session:String,
        val body:LegUnmuteBody
    )

    /**
     * Serialized under the key rtc_id, carrying legId.
     */
    @Serializable
    data class LegUnmuteBody(
        val rtc_id: String
    )
}
