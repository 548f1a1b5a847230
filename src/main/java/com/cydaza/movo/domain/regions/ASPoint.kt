/*
 * Holds one latitude and longitude pair used by region polygons and centers.
 */
package com.cydaza.movo.domain.regions

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ASPoint(
    val lat: Double,
    val long: Double
)
