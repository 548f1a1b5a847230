/*
 * Describes a PUT to the member endpoint for cid and mid; encode sends the caller's session id
 * with an app channel, and decode parses the reply as MemberJoin.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class MemberJoinRequest(
    val cid: String,
    val mid: String
): ApiRequest {
    @Serializable
    data class MemberJoinChannel(
        val type: String = "app"
    )
    /**
     * Property names become the JSON keys; state and channel type are defaults, so kotlinx only
     * writes them if the Json given to encode has encodeDefaults enabled.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val channel: MemberJoinChannel,
        val state: String = "joined"
    )

    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT
    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<MemberJoin>(data)
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(Body(
            originatingSessionId,
            channel = MemberJoinChannel()
        ))
}
