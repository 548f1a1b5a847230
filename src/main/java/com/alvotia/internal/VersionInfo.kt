package com.alvotia.internal

/**
 * The Wi-Fi connection a scan is paired with, as WifiInfoMapper reads it from WifiInfo: signal
 * strength, link speed, the SSID without its quotes, the BSSID ([tag], which WifiScanMapper matches
 * against each scan result's BSSID) and the frequency (null where the platform has none).
 */
internal data class VersionInfo(
    val rssi: Int,
    val linkSpeed: Int,
    val ssid: String?,
    val tag: String?,
    val frequency: Int?,
) {
    /**
     * Uses Any's toString, so the connection's fields never appear in logs.
     */
    override fun toString(): String = super.toString()
}
