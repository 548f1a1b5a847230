/*
 * Describes a PUT to the sessions endpoint for one session id and turns the reply into an
 * UpdateSession.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class UpdateSessionRequest(
    val sessionId: String,
    val token: String
): ApiRequest {
    override val path = CSEndPoints.Sessions(sessionId)
    override val verb = HTTPClient.HTTPMethod.PUT

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // The body is the JSON encoding of an empty string, which serializes to a pair of quote
        // characters rather than an object.
        return encoder.encodeToString("")
    }

    override fun decode(data: String, decoder: Json): ApiResponse {
        // Decoding throws a serialization exception if the reply has no session_id string.
        return decoder.decodeFromString<UpdateSession>(data)
    }

}
