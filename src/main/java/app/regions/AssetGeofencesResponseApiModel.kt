package app.regions

import com.cydaza.movo.domain.regions.ASArea
import com.cydaza.movo.domain.regions.ASPoint
import com.cydaza.movo.domain.regions.ASRegion
import com.cydaza.movo.domain.regions.AssetGeofence
import com.google.gson.annotations.SerializedName

/**
 * The asset sharing geofences of one provider: for each asset type, its regions. A region's first
 * area is its outline and the others are holes in it.
 */
data class AssetGeofencesResponseApiModel(
    @SerializedName("geofences") val geofences: List<GeofenceApiModel>
) {
    fun toDomain(): List<AssetGeofence> = geofences.map { it.toDomain() }

    data class GeofenceApiModel(
        @SerializedName("asset_type") val assetType: String,
        @SerializedName("regions") val regions: List<RegionApiModel>
    ) {
        /**
         * The domain type takes the converted regions first and the asset type second, the reverse
         * of the JSON field order.
         */
        fun toDomain() = AssetGeofence(regions.map { it.toDomain() }, assetType)
    }

    data class RegionApiModel(
        @SerializedName("id") val id: String,
        @SerializedName("center") val center: PointApiModel,
        @SerializedName("areas") val areas: List<AreaApiModel>
    ) {
        fun toDomain() = ASRegion(id, center.toDomain(), areas.map { it.toDomain() })
    }

    data class AreaApiModel(
        @SerializedName("exclude") val exclude: Boolean,
        @SerializedName("polygon") val polygon: List<PointApiModel>
    ) {
        /**
         * exclude passes through unchanged. The polygon's points keep their JSON order, which the
         * area's shape depends on.
         */
        fun toDomain() = ASArea(exclude, polygon.map { it.toDomain() })
    }

    data class PointApiModel(
        @SerializedName("lat") val lat: Double,
        @SerializedName("long") val long: Double
    ) {
        /**
         * The JSON key is "long", so the Kotlin property shares that name; lat and long go to
         * ASPoint in that order.
         */
        fun toDomain() = ASPoint(lat, long)
    }
}
