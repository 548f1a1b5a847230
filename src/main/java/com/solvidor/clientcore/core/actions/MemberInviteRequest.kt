/*
 * Describes an ApiRequest that POSTs to the members endpoint of conversation cid, keeping member
 * id mid alongside for encoding.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json as b_2

data class MemberInviteRequest(
    val cid: String,
    val mid: String
) : ApiRequest {
    /**
     * Computed once from cid when the request is constructed, so it always targets the
     * conversation given at creation.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST;
    override fun encode(encoder: b_2, originatingSessionId: String): String {
        TODO("Not yet implemented")
    }

    override fun decode(data: String, decoder: b_2): ApiResponse {
        TODO("Not yet implemented")
    }
}
