package com.alvotia.internal

/**
 * One Wi-Fi scan entry of a [ResultBatch], as BatchJsonParser reads it back and ScanResultsJson
 * writes it. Only [isRooted] is required; every other field may be absent.
 */
data class DeviceSignalData(
    val ssid: String? = null,
    val bssid: String? = null,
    val capabilities: String? = null,
    val frequency: Int? = null,
    val levelDbm: Long? = null,
    val operatorName: String? = null,
    val isRooted: Boolean,
    val extra: List<String>? = null,
    val linkSpeedMbps: Long? = null,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
