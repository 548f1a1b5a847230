/*
 * Builds the POST request that invites a user into a conversation. It targets the members endpoint
 * for cid, encodes a JSON body that marks the user as "invited" over app-type channels, and
 * decodes the reply as a ConversationInvite.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class ConversationInviteRequest(val cid: String, val username: String) : ApiRequest {
    @Serializable
    data class Body(
        val originating_session: String,
        val state: String,
        val user: ConversationInviteUser,
        val channel: ConversationInviteChannel
    )
    @Serializable
    data class ConversationInviteUser(val name: String)
    /**
     * The channel and both of its ends default their type to "app", so encode passes only from and
     * to.
     */
    @Serializable
    data class ConversationInviteChannel(val type: String = "app", val from: ConversationInviteFrom, val to: ConversationInviteTo)
    @Serializable
    data class ConversationInviteFrom(val type: String = "app")
    @Serializable
    data class ConversationInviteTo(val type: String = "app")

    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
    /**
     * The reply is parsed as ConversationInvite, not as Body.
     */
    override fun decode(data: String, decoder: Json) = decoder.decodeFromString<ConversationInvite>(data)

    /**
     * The session id comes from the caller at encode time and is not stored on the request. Body's
     * arguments are positional, so their order must match its fields: session, state, user,
     * channel.
     */
    override fun encode(encoder: Json, originatingSessionId: String) =
        encoder.encodeToString(
            Body(
                originatingSessionId, "invited", ConversationInviteUser(username),
                ConversationInviteChannel(from = ConversationInviteFrom(), to = ConversationInviteTo())
            ))
}
