/*
 * Paused-stage settings: optional support and actions plus the required needsRalnoRel flag.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PausedStage(
    val support: Support?,
    val actions: Actions?,
    val needsRalnoRel: Boolean
)
