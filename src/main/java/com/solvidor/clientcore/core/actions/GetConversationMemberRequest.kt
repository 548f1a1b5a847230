/*
 * Describes a GET request for one member of a conversation, addressed by conversation id and
 * member id; decode parses the response body into GetMember.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

data class GetConversationMemberRequest(
    val cid: String,
    val mid: String
): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetMember>(data)
}
