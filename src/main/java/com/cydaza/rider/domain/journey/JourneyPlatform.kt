/*
 * Enumerates journey platforms, with UNKNOWN alongside the three named ones.
 */
package com.cydaza.rider.domain.journey

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class JourneyPlatform {
    CYDAZA,
    MOVO,
    ASSET_SHARING,
    UNKNOWN
}
