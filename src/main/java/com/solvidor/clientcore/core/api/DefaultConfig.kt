/*
 * Holds default settings. ClientConfig.config uses the internal constants as argument defaults and
 * always takes websocketPath from WEBSOCKET_PATH.
 */
package com.solvidor.clientcore.core.api

object DefaultConfig {
    val REGION = ClientConfigRegion.US
    val LOGGING_LEVEL = LoggingLevel.Error
    internal const val WEBSOCKET_PATH = "/v2/rtc"
    internal const val ENABLE_WS_INVITES = false
    internal const val RTC_STATS_TELEMETRY = true
    internal const val AUTO_RECONNECT_MEDIA = true
    internal const val ENABLE_NOISE_SUPPRESSION = false
}
