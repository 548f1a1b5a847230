/*
 * Holds the client's connection and platform settings. WebSocket invites, stats telemetry and
 * media auto-reconnect are on by default, and noise suppression is off.
 */
package com.solvidor.clientcore.core.reducers

data class ConfigState(
    var wsHost: String? = null,
    var wsPath: String? = null,
    var httpHost: String? = null,
    var rtcStatsHost: String? = "https://rtc-stats.example",
    var enableWsInvites: Boolean = true,
    var osFamily: String? = null,
    var osRevision: String? = null,
    var sdkName: String? = null,
    var rtcStatsTelemetry: Boolean = true,
    var autoReconnectMedia: Boolean = true,
    var enableNoiseSuppression: Boolean = false
) {
    /**
     * Overwrites every field except rtcStatsHost with the SetConfig values, nulls included, and
     * returns this same instance rather than a copy. rtcStatsHost keeps its default or earlier
     * value.
     */
    fun update(action: SetConfig): ConfigState {
        httpHost = action.httpHost
        wsHost = action.wsHost
        wsPath = action.wsPath
        enableWsInvites = action.enableWsInvites
        osFamily = action.osFamily
        osRevision =  action.osRevision
        sdkName = action.sdkName
        rtcStatsTelemetry = action.rtcStatsTelemetry
        autoReconnectMedia = action.autoReconnectMedia
        enableNoiseSuppression = action.enableNoiseSuppression
        return this
    }
}
