package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Request model to get my member details in a conversation
 * @property cid Conversation identifier
 */
data class GetMyMemberRequest(val cid: String) : ApiRequest {

    override val path = CSEndPoints.ConversationMemberMe(cid)

    override val verb = HTTPClient.HTTPMethod.GET

    /**
     * The body is always decoded as GetMember, so a body missing id or state fails here because
     * neither has a default.
     */
    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetMember>(data)
}
