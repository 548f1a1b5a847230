/*
 * Builds a POST to the legs endpoint that carries an SDP offer. encode wraps the SDP under the
 * caller's originating session id, and decode parses the reply as PostLeg.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class PostLegRequest(val sdp: String): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.Legs()
    override val verb = HTTPClient.HTTPMethod.POST

    @Serializable
    internal class Body(
        val originating_session: String,
        val body: PostLegBody,
    )

    @Serializable
    internal data class PostLegBody(val offer: PostLegOffer)

    @Serializable
    internal data class PostLegOffer(val type: String, val sdp: String)

    /**
     * The type is always the literal "offer". With default Json settings the output has the shape
     * {"originating_session":id,"body":{"offer":{"type":"offer","sdp":sdp}}}.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(Body(originatingSessionId, PostLegBody(PostLegOffer("offer", sdp))))

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<PostLeg>(data)
}
