/*
 * Holds the three marker values for the selected, default and cluster states.
 */
package com.cydaza.movo.domain.asset

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MapMarkerInfo(
    val selected: String,
    val default: String,
    val cluster: String,
)
