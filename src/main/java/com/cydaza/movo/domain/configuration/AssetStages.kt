/*
 * Holds one settings object for each stage of an asset's flow, from checkout through pre-stop.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetStages(
    val checkout: CheckoutStage,
    val booked: BookedStage,
    val started: StartedStage,
    val paused: PausedStage,
    val preStopped: PreStoppedStage
)
