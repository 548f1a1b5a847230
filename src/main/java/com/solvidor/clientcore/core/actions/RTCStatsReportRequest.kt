/*
 * Sends audio statistics for one conversation leg as a POST request; the wrapped
 * RTCUpdateStatsReport is serialized to JSON with the supplied encoder and the reply body is
 * ignored.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.RtcStatsEndpoints
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RTCStatsReportRequest(
    val statsReport: RTCUpdateStatsReport
) : ApiRequest {
    @Serializable
    data class RTCUpdateStatsReport(
        val audioRecvPackets: Long,
        val audioRecvPacketsLost: Int,
        val audioRecvBytes: Long,
        val audioRecvJitter: Double,
        val audioSentPackets: Long,
        val audioSentBytes: Long,
        val audioSentPacketsLost: Int,
        val audioRtt: Double,
        val audioSentJitter: Double,
        val networkMos: Double,
        val legId: String,
        val apiKey: String,
        val applicationId: String,
        val conversationId: String,
        val conversationName: String
    )

    override val path: RtcStatsEndpoints = RtcStatsEndpoints.RTCStats
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    /**
     * originatingSessionId is not used; the body is only the report.
     */
    override fun encode(
        encoder: Json,
        originatingSessionId: String
    ): String = encoder.encodeToString(statsReport)

    /**
     * The response text is not parsed; every call returns a new RTCStatsReportResponse.
     */
    override fun decode(
        data: String,
        decoder: Json
    ): ApiResponse = RTCStatsReportResponse()
}
