/*
 * Describes a circular area by its center point and radius.
 */
package com.cydaza.movo.domain.asset

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetsSurroundingPoint(
    val point: Point,
    val radius: Long
)
