package com.alvotia.internal

import android.net.wifi.ScanResult
import android.os.Build
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class WifiScanMapper(private val timeBase: Clock2) {

    /**
     * Null input gives null. Otherwise the result is an ArrayList with one AccessPoint per scan
     * result, in input order.
     */
    fun mapScanResults(scanResults: List<ScanResult>?, connectionInfo: VersionInfo?) = scanResults?.map {
        val signalStrength = it.level
        val frequency = it.frequency
        // ScanResult.timestamp is in microseconds, so it is converted to milliseconds before it
        // reaches timeBase.
        val occurredAt = ClockUtils.wallClockDeadline(timeBase, TimeUnit.MICROSECONDS.toMillis(it.timestamp))
        val isConnected = connectionInfo != null && (connectionInfo.tag != null && connectionInfo.tag == it.BSSID)

        val capabilities = it.capabilities
        // Any WPA or WEP substring counts as secure. Null capabilities give false.
        val isSecure = capabilities != null && (Regex("(WPA)|(WEP)").find(capabilities) != null)
        // From Tiramisu the name comes from wifiSsid; earlier levels use SSID.
        val name = if (DeviceInfo.isSdkLevelInRange(Build.VERSION_CODES.TIRAMISU)) it.wifiSsid?.let(SsidUtils::ssidToString) else it.SSID
        val bssid = it.BSSID.lowercase(Locale.US)
        // Below API level M, channelWidth and the 802.11mc flag are null.
        val channelWidth = if (DeviceInfo.isSdkLevelInRange(Build.VERSION_CODES.M)) it.channelWidth else null
        val is80211mc = if (DeviceInfo.isSdkLevelInRange(Build.VERSION_CODES.M)) it.is80211mcResponder else null

        AccessPoint(
            signalStrength,
            frequency,
            occurredAt,
            isConnected,
            isSecure,
            name,
            bssid,
            channelWidth,
            is80211mc
        )
    }?.let { ArrayList(it) }
}
