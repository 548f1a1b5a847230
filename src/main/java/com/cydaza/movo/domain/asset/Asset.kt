/*
 * Immutable snapshot of one shared vehicle: identity, type, provider, helmets, range, battery,
 * optional autonomy, position, optional distance and ETA, and whether it lies outside the
 * operation area.
 */
package com.cydaza.movo.domain.asset

import app.assets.VehicleType
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Asset(
    val id: String,
    val name: String,
    val type: VehicleType,
    val provider: AssetProvider,
    val numberHelmets: Int,
    val range: Double,
    val batteryLevel: Float,
    val autonomy: Float?,
    val loc: Point,
    val distance: Int?,
    val outsideOfOperationArea: Boolean,
    val eta: Long?
)
