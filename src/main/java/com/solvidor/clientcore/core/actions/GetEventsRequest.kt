/*
 * Describes an HTTP GET for a conversation's events within an id range, exposing the endpoint,
 * verb and query parameters through the ApiRequest contract.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

internal data class GetEventsRequest(
    val cid: String,
    val start: Int,
    val end: Int
) : ApiRequest {
    @Serializable
    class Body

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)

    /**
     * Both ids are sent as decimal strings, so start 10 and end 40 give start_id=10 and end_id=40;
     * page_size stays 25 whatever the range.
     */
    override fun queryParams(): Map<String, String> = mapOf(
        "start_id" to start.toString(),
        "end_id" to end.toString(),
        "page_size" to "25"
    )

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    override fun decode(
        data: String,
        decoder: Json
    ): ApiResponse {
        TODO("Not yet implemented")
    }

    override fun encode(
        encoder: Json,
        originatingSessionId: String
    ): String {
        TODO("Not yet implemented")
    }
}
