/*
 * Holds two string constants as compile-time const values; instances have no members of their own.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class ZensaRoLegacyIdentifiers {
    companion object {
        const val LegacyGarneVia = "LegacyGarneVia"
        const val LegacyJourneyReason = "LegacyJourneyReason"
    }
}
