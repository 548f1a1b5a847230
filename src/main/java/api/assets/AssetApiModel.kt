/*
 * Gson model for one asset in a surroundings response. toAsset turns it into a domain Asset,
 * taking the distance and ETA as arguments instead of reading them from the asset JSON, and
 * converts the type, provider and location.
 */
package api.assets

import app.assets.VehicleType
import app.journey.api.GeoPoint
import com.cydaza.movo.domain.asset.Asset
import com.cydaza.movo.domain.configuration.AssetProvider
import com.google.gson.annotations.SerializedName

data class AssetApiModel(

    @SerializedName("id") private val id: String,

    @SerializedName("name") private val name: String,

    @SerializedName("type") private val type: String,

    @SerializedName("number_of_helmets") private val numberHelmets: Int?,

    @SerializedName("range") private val range: Double,

    @SerializedName("provider") private val provider: String,

    @SerializedName("battery_level") private val batteryLevel: Float,

    @SerializedName("autonomy") private val autonomy: Float?,

    @SerializedName("loc") private val loc: GeoPoint,

    @SerializedName("outside_of_operating_area") private val outsideOfOperationArea: Boolean
) {

    fun toAsset(distance: Int? = null, eta: Long? = null): Asset {
        // The !! throws if fromRawValue returns null, so an unrecognised type string makes the
        // whole conversion fail.
        val type = VehicleType.fromRawValue(this.type)!!
        val provider = AssetProvider.fromName(this.provider)
        // A missing helmet count becomes 0.
        val numberOfHelmets = this.numberHelmets ?: 0
        return Asset(
            id, name, type, provider, numberOfHelmets, range, batteryLevel, autonomy,
            loc.toPoint(), distance, outsideOfOperationArea,
            eta
        )
    }
}
