package com.cydaza.movo.domain.regions

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ASArea(
    /**
     * Defines whether the polygon area should be excluded from the region.
     */
    val exclude: Boolean,
    val polygon: List<ASPoint>
) {
    /**
     * Inverse of exclude, so an area either adds to or cuts from its region.
     */
    val included = !exclude
}
