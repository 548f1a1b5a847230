/*
 * Pairs a point with optional bearing and accuracy, both defaulting to null.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Location(
    val point: Point,
    val bearing: Double? = null,
    val accuracy: Double? = null
)
