/*
 * Builds a DELETE request for one conversation, sending no body and reporting success as a
 * ConversationDelete.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

internal data class ConversationDeleteRequest(
    val cid: String,
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Conversation(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // No body is sent, whatever the session id.
        return ""
    }

    /**
     * The response body is ignored, and the result echoes the requested cid.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        ConversationDelete(cid)
}
