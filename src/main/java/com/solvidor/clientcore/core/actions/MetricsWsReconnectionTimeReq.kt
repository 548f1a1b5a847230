/*
 * Builds a POST request to the v2 metrics endpoint that reports one named timing with its attempt
 * number for a session. encode nests the constructor values as Body, then
 * MetricsWsReconnectionTimeBody, then a one-element MetricsBody array, and serializes them with
 * the caller's Json. decode ignores the reply.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CapiEndpoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MetricsWsReconnectionTimeReq(
    val sessionId: String,
    val time: Long?,
    val retryNumber: Int?,
    val name: String
) : ApiRequest {
    @Serializable
    class Body(val body: MetricsWsReconnectionTimeBody)

    @Serializable
    data class MetricsWsReconnectionTimeBody(
        val sessionId: String,
        val metrics: Array<MetricsBody>
    )

    @Serializable
    data class MetricsBody(val name: String, val time: Long?, val attempt: Int?)

    /**
     * The reply text is never parsed, so any payload, even an empty one, gives the same empty
     * response.
     */
    override fun decode(data: String, decoder: Json): ApiResponse {
        return MetricsWsReconnectionTime()
    }

    override val path: CapiEndpoints = CapiEndpoints.Metrics("v2")
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun encode(encoder: Json, originatingSessionId: String): String {

        val body = Body(
            MetricsWsReconnectionTimeBody(
                sessionId = sessionId,
                metrics = arrayOf(
                    MetricsBody(
                        name = name,
                        time = time,
                        attempt = retryNumber
                    )
                )
            )
        )
        return encoder.encodeToString(body)
    }
}
