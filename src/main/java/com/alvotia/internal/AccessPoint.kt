/*
 * Holds one scanned wireless access point as plain values and gives it value equality, so two
 * readings are equal only when all nine fields match. WifiSimilarity reads the primary, ssid,
 * bssid and rssi fields from lists of these.
 */
package com.alvotia.internal

internal class AccessPoint(
    val rssi: Int,
    val frequency: Int,
    val timestamp: Long,
    val primary: Boolean,
    val hidden: Boolean,
    val ssid: String?,
    val bssid: String?,
    val channel: Int?,
    val secure: Boolean?
) {
    /**
     * Every constructor field is compared, including timestamp and rssi, so the same network seen
     * at another moment or signal level is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessPoint) return false

        if (rssi != other.rssi) return false
        if (frequency != other.frequency) return false
        if (timestamp != other.timestamp) return false
        if (primary != other.primary) return false
        if (hidden != other.hidden) return false
        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (channel != other.channel) return false
        if (secure != other.secure) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rssi
        result = 31 * result + frequency
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (primary) 1 else 0)
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (ssid?.hashCode() ?: 0)
        result = 31 * result + (bssid?.hashCode() ?: 0)
        // Kotlin's hashCode on a nullable Int gives 0 for null, which matches how the other
        // nullable fields are hashed.
        result = 31 * result + channel.hashCode()
        result = 31 * result + (secure?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return super.toString()
    }
}
