/*
 * Builds an HTTP DELETE for one conversation event: the path joins the conversation id with the
 * event id as text, and mid is sent as the "from" query parameter.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

public data class DeleteConversationEventRequest(
    val eventId: Int,
    val cid: String,
    val mid: String,
) : ApiRequest {
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE
    override val path: CSEndPoints = CSEndPoints.ConversationEvent(cid, eventId.toString())
    override fun queryParams(): Map<String, String> = mapOf("from" to mid)
    /**
     * The response body is never parsed; any reply becomes an empty DeleteConversationEvent.
     */
    override fun decode(data: String, decoder: Json): ApiResponse {
        return DeleteConversationEvent()
    }
}
