/*
 * Builds a request that adds a user to a conversation by POSTing a JSON body to that
 * conversation's members endpoint, and reads the reply back as a ConversationJoin response.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class ConversationJoinRequest(
    val cid: String,
    val userId: String,
    val username: String
) : ApiRequest {

    /**
     * The endpoint is fixed from cid when the request is built, so it targets only that
     * conversation.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<ConversationJoin>(data)

    /**
     * The session id passed in goes into the body, not into the data class fields.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(Body(originatingSessionId, MemberJoinChannel(), JoinUser(userId, username)))

    @Serializable
    class Body(
        val originating_session: String,
        val channel: MemberJoinChannel,
        val user: JoinUser,
        val state: String = "joined"
    )

    @Serializable
    data class JoinUser(val id: String, val name: String)

    @Serializable
    data class MemberJoinChannel(val type: String = "app")
}
