package com.cydaza.movo.domain.journey

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date

/**
 * A stop of a shared-vehicle journey: its name, where it is, and when it was reached (null while
 * it is still ahead).
 */
@DontObfuscate
data class MovoStop(
    val name: String?,
    val point: Point,
    val hitAt: Date?,
)
