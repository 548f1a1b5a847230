/*
 * Endpoints whose base URL comes from the config's rtcStatsHost.
 */
package com.solvidor.clientcore.core.middlewares.http

sealed class RtcStatsEndpoints : HttpEndpoints {

    object RTCStats : RtcStatsEndpoints() {
        override fun url(): String = "/prod/logging/nexmo_client_js_stats"
    }
}
