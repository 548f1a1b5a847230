/*
 * Two-case sealed type whose cases Option and Text are singletons, compared by identity.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class GarneViaType {
    @DontObfuscate
    object Option : GarneViaType()

    @DontObfuscate
    object Text : GarneViaType()
}
