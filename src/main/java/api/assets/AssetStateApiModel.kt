/*
 * Pairs an asset with its optional distance and ETA, and passes both into AssetApiModel.toAsset on
 * conversion.
 */
package api.assets

import com.cydaza.movo.domain.asset.Asset
import com.google.gson.annotations.SerializedName

data class AssetStateApiModel(
    @SerializedName("asset") private val asset: AssetApiModel,
    @SerializedName("distance") private val distance: Int?,
    @SerializedName("eta") private val eta: Long?
) {
    fun toAsset(): Asset {
        return asset.toAsset(distance, eta)
    }
}
