/*
 * Decides whether two Wi-Fi scans look alike. It builds a weight for each access point from its
 * signal strength and passes both maps to WeightVectors.compare.
 */
package com.alvotia.internal

import kotlin.math.pow

internal class WifiSimilarity {
    internal fun matchesScans(currentPoints: List<AccessPoint>?, referencePoints: List<AccessPoint>?): Boolean {
        // A missing or empty scan on either side counts as a match.
        if (currentPoints.isNullOrEmpty() || referencePoints.isNullOrEmpty()) {
            return true
        }

        val currentPrimary = currentPoints.firstOrNull { it.primary }
        val referencePrimary = referencePoints.firstOrNull { it.primary }

        if (currentPrimary != null && referencePrimary != null) {
            val currentPrimaryMac = AccessPointKey(currentPrimary.bssid, currentPrimary.ssid)
            val referencePrimaryMac = AccessPointKey(referencePrimary.bssid, referencePrimary.ssid)
            if ((currentPrimary.bssid != null || currentPrimary.ssid != null) && currentPrimaryMac == referencePrimaryMac) {
                return false
            }
        }

        // Weight grows exponentially with signal strength; the primary access point counts three times.
        val currentVector = currentPoints.associate { point ->
            AccessPointKey(point.bssid, point.ssid) to run {
                // rssi is divided as a Double. For example, -60 gives 2^-6 = 0.015625, and -30
                // gives 0.125. A primary point at -60 therefore weighs 0.046875.
                var value = 2.0.pow(point.rssi / 10.0)
                if (point.primary) {
                    value *= 3.0
                }
                value
            }
        }

        // associate keeps the last entry for a repeated key, so duplicate bssid and ssid pairs in
        // one scan collapse into one weight.
        val referenceVector = referencePoints.associate { point ->
            AccessPointKey(point.bssid, point.ssid) to run {
                var value = 2.0.pow(point.rssi / 10.0)
                if (point.primary) {
                    value *= 3.0
                }
                value
            }
        }

        // Returns true when the distance from WeightVectors.compare is at most 0.15, which
        // includes exactly 0.15.
        return WeightVectors.compare(currentVector, referenceVector) <= 0.15
    }
}
