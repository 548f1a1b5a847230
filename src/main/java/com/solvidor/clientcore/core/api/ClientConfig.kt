package com.solvidor.clientcore.core.api

/**
 * The constructor is internal, so code outside this module creates instances only through
 * config(), which fills in the fields callers cannot choose.
 */
data class ClientConfig internal constructor(
    val apiUrl: String,
    val websocketUrl: String,
    val websocketPath: String,
    val enableWebsocketInvites: Boolean,
    val osFamily: String,
    val osRevision: String,
    val sdkName: String,
    val rtcStatsTelemetry: Boolean,
    val statsInterval: Number,
    val shouldRegisterStats: Boolean,
    val autoReconnectMedia: Boolean,
    val enableNoiseSuppression: Boolean
) {

    /**
     * SDK configuration.
     *
     * @param region The Solvidor region.
     * @param osFamily The operating system family.
     * @param osRevision The operating system revision.
     * @param enableWebSocketInvites use websocket for invites, or push notifications. The default is false.
     * @param rtcStatsTelemetry Whether call quality metrics should be sent or not. The default is true.
     * @property autoReconnectMedia Determines if the client preemptively reconnects the transport when the media connection fails.
     * Defaults to true.
     * @property enableNoiseSuppression Whether to enable noise suppression on the audio device.
     */
    companion object {
        /**
         * URLs come from the region, and websocketPath is always DefaultConfig.WEBSOCKET_PATH.
         * statsInterval is always 5000 and shouldRegisterStats is always true, so callers cannot
         * change them.
         */
        fun config(
            region: ClientConfigRegion,
            osFamily: String,
            osRevision: String,
            sdkName: String,
            enableWebSocketInvites: Boolean = DefaultConfig.ENABLE_WS_INVITES,
            rtcStatsTelemetry: Boolean = DefaultConfig.RTC_STATS_TELEMETRY,
            autoReconnectMedia: Boolean = DefaultConfig.AUTO_RECONNECT_MEDIA,
            enableNoiseSuppression: Boolean = DefaultConfig.ENABLE_NOISE_SUPPRESSION,
        ) = ClientConfig(
            apiUrl = region.apiUrl,
            websocketUrl = region.websocketUrl,
            websocketPath = DefaultConfig.WEBSOCKET_PATH,
            enableWebsocketInvites = enableWebSocketInvites,
            osFamily = osFamily,
            osRevision = osRevision,
            sdkName = sdkName,
            rtcStatsTelemetry = rtcStatsTelemetry,
            statsInterval = 5000,
            shouldRegisterStats = true,
            autoReconnectMedia = autoReconnectMedia,
            enableNoiseSuppression = enableNoiseSuppression,
        )
    }
}
