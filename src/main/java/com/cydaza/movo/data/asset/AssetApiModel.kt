package com.cydaza.movo.data.asset

import com.cydaza.movo.domain.asset.Asset
import app.assets.VehicleType
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName
import location.LocationPoint
import app.geo.toPoint

/**
 * Gson fills each property from the JSON key named in its SerializedName, so a property can be
 * renamed in Kotlin without changing parsing, but changing a key string changes which JSON field
 * it reads.
 */
@DontObfuscate
data class AssetApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("number_of_helmets") val numberHelmets: Int?,
    @SerializedName("range") val range: Double,
    @SerializedName("provider") val provider: String,
    @SerializedName("battery_level") val batteryLevel: Float,
    @SerializedName("autonomy") val autonomy: Float?,
    @SerializedName("loc") val loc: LocationPoint,
    @SerializedName("outside_of_operating_area") val outsideOfOperationArea: Boolean
) {

    /**
     * distance comes only from the search result wrapper and is null otherwise. A type string that
     * VehicleType.fromRawValue cannot map makes this throw, and a missing helmet count becomes 0.
     */
    fun toDomain(distance: Int? = null): Asset {
        val location: Point = loc.toPoint()
        // The provider string goes to AssetProvider.fromName exactly as received, and eta is
        // always null here because the response carries no such value.
        return Asset(
            id = id,
            name = name,
            type = VehicleType.fromRawValue(type)!!,
            provider = AssetProvider.fromName(provider),
            numberHelmets = numberHelmets ?: 0,
            range = range,
            batteryLevel = batteryLevel,
            autonomy = autonomy,
            loc = location,
            distance = distance,
            outsideOfOperationArea = outsideOfOperationArea,
            eta = null
        )
    }

}
