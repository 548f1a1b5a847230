package com.solvidor.android_core

import com.solvidor.clientcore.core.api.ClientConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.DefaultConfig

/**
 * Specify the base endpoints to use.
 * Leave blank to use the default values.
 *
 */
open class VGClientConfig (
    region: ClientConfigRegion = DefaultConfig.REGION,
) {
    /**
     * Built once for the region and only supplies the defaults below. Changing a var later does
     * not update coreConfig, and setConfig still reads osFamily from it.
     */
    internal val coreConfig: ClientConfig = ClientConfig.config(
        region,
        "android",
        "Generic Android API Level",
        "",
    )

    /**
     * Endpoint responsible for handling REST calls.
     */
    var apiUrl = coreConfig.apiUrl

    /**
     * It is responsible for receiving websocket communications.
     */
    var websocketUrl = coreConfig.websocketUrl

    /**
     * The endpoint for the websocket communication.
     */
    var websocketPath = coreConfig.websocketPath

    /**
     * Enable receiving invite events through the Websocket connection.
     */
    var enableWebsocketInvites = coreConfig.enableWebsocketInvites

    /**
     * Enabling this flag allows sending RTC Stats.
     */
    var rtcStatsTelemetry = coreConfig.rtcStatsTelemetry

    /**
     * Enabling this flag allows for the SDK to reconnect the media when network drops occur.
     */
    var autoReconnectMedia = coreConfig.autoReconnectMedia

    /**
     * Read by setConfig along with the other vars and forwarded unchanged.
     */
    var enableNoiseSuppression = coreConfig.enableNoiseSuppression
}
