/*
 * Logger named SolvidorWebRTCLogger that defaults to Verbose and reports Topic.WEBRTC as its
 * topics.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

internal class WebRTCLogger(
    minLogLevel: LoggingLevel = LoggingLevel.Verbose,
) : BaseSolvidorLogger("SolvidorWebRTCLogger", minLogLevel) {
    override val topics: List<Topic> = Topic.WEBRTC
}
