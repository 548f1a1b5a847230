/*
 * Has three singleton cases, each an object, so they can be compared by identity.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class LegacyJourneyReason {

    @DontObfuscate object Mandatory : LegacyJourneyReason()
    @DontObfuscate object Optional : LegacyJourneyReason()
    @DontObfuscate object None : LegacyJourneyReason()
}
