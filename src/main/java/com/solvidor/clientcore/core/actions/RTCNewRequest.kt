/*
 * Builds a POST request that sends an SDP offer to the RtcNew endpoint for a cid. It wraps the
 * offer in nested serializable bodies, tagged with the caller's session id and mid. The reply is
 * decoded as RTCNew.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class RTCNewRequest(
    val cid: String,
    val mid: String,
    val sdp: String
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.RtcNew(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun encode(
        encoder: Json,
        originatingSessionId: String
    ): String {
        // The nesting serializes as
        // {"originating_session":…,"from":mid,"body":{"offer":{"sdp":…}}}, because JSON keys
        // follow the property names of the classes below.
        return encoder.encodeToString(Body(originatingSessionId, mid, RtcNewBody(RtcNewOffer(sdp))))
    }

    override fun decode(
        data: String,
        decoder: Json
    ): ApiResponse {
        // decodeFromString throws if the data does not match RTCNew's shape.
        return decoder.decodeFromString<RTCNew>(data)
    }

    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcNewBody
    )

    @Serializable
    data class RtcNewBody(
        val offer: RtcNewOffer
    )

    @Serializable
    data class RtcNewOffer(
        val sdp: String
    )
}
