/*
 * Groups the parked-asset picture, out-of-zone flag and info URL, support and actions; every field
 * may be null.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PreStoppedStage(
    val parkedAssetPicture: String?,
    val allowOutOfZone: Boolean?,
    val outOfZoneMoreInfoUrl: String?,
    val support: Support?,
    val actions: Actions?
)
