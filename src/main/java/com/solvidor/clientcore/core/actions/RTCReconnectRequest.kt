/*
 * Builds an RTC reconnect POST request whose path carries cid and reconnectRtcId, sends the sdp
 * nested as body.offer.sdp, and decodes replies as RTCReconnect.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class RTCReconnectRequest(
    val cid: String,
    val mid: String,
    val sdp: String,
    val reconnectRtcId: String
) : ApiRequest {

    /**
     * Set once at construction from cid and reconnectRtcId.
     */
    override val path: CSEndPoints = CSEndPoints.RtcReconnect(cid, reconnectRtcId)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<RTCReconnect>(data)

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // The caller passes originatingSessionId at encode time, and mid becomes the from field.
        return encoder.encodeToString(Body(originatingSessionId, mid, RtcReconnectBody(RtcReconnectOffer(sdp))))
    }

    /**
     * The property names are the JSON keys, so renaming originating_session changes the wire
     * format.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcReconnectBody
    )

    @Serializable
    data class RtcReconnectBody(
        val offer: RtcReconnectOffer
    )

    @Serializable
    data class RtcReconnectOffer(
        val sdp: String
    )
}
