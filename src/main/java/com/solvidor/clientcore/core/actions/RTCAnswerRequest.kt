/*
 * Builds a POST to the RTCAnswer endpoint for a cid and rtc_id. encode wraps the sdp as the answer
 * in a JSON body tagged with the caller's session id and mid. decode parses the reply as an
 * RTCAnswerResponse.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class RTCAnswerRequest(
    val cid: String,
    val mid: String,
    val rtc_id: String,
    val sdp: String
) : ApiRequest {
    /**
     * Computed once at construction, so the path reflects cid and rtc_id as passed.
     */
    override val path: CSEndPoints = CSEndPoints.RTCAnswer(cid, rtc_id)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcAnswerBody
    )

    @Serializable
    data class RtcAnswerBody(
        val answer: String
    )

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<RTCAnswerResponse>(data)
    }

    /**
     * Only Body is serialized, so cid and rtc_id travel in the path rather than the JSON.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        return encoder.encodeToString(
            Body(originating_session = originatingSessionId, from = mid, body = RtcAnswerBody(sdp)))
    }
}
