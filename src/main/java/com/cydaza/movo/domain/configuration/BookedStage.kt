/*
 * Booked-stage settings: support and actions are optional, while the meter minimum and
 * needsRalnoRel flag are required.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class BookedStage(
    val minimumMetersToStart: Int,
    val support: Support?,
    val actions: Actions?,
    val needsRalnoRel: Boolean
)
