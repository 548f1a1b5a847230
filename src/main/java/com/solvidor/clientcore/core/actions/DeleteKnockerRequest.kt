/*
 * DELETE request for a knocker that strips any "knocker:" prefix for the endpoint path but reports
 * the id unchanged in the response.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

public data class DeleteKnockerRequest(val knockingId: String) : ApiRequest {
    // Knocker id without its "knocker:" prefix, as used in the endpoint path
    val requestKnockingId = knockingId.removePrefix("knocker:")
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE
    override val path: CSEndPoints = CSEndPoints.Knocker(requestKnockingId)
    /**
     * For example, "knocker:42" calls Knocker("42") but returns DeletedKnocker("knocker:42").
     */
    override fun decode(data: String, decoder: Json): ApiResponse = DeletedKnocker(knockingId)
    /**
     * The request body is always empty, whatever the session id.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String = ""
}
