/*
 * Holds one provider's configuration as Gson reads it and converts it into
 * MibeNixConfigurationItem after the caller has resolved the provider from the map key. Supported
 * assets become a map keyed by their type string.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.movo.domain.configuration.MibeNixConfigurationItem
import com.google.gson.annotations.SerializedName

/**
 * surroundingAssetsPollingInterval is public because getMaxPollingInterval reads it across items.
 * It is not copied into MibeNixConfigurationItem.
 */
data class MibeNixConfigurationItemApiModel(
    @SerializedName("supported_assets")
    private val supportedAssets: List<SupportedAssetApiModel>,
    @SerializedName("surrounding_assets_polling_interval")
    val surroundingAssetsPollingInterval: Int?,
    @SerializedName("walking_distance_threshold")
    private val walkingDistanceThreshold: Int,
    @SerializedName("support_url")
    private val supportUrl: String?,
    ) {

    /**
     * The provider is passed in because it comes from the enclosing map key, not from this item's
     * JSON. supportUrl may stay null.
     */
    fun toMibeNixConfigurationItem(assetProvider: AssetProvider): MibeNixConfigurationItem {
        return MibeNixConfigurationItem(
            provider = assetProvider,
            supportedAssets = supportedAssets.toSupportedAssetsMap(),
            walkingDistanceThreshold = walkingDistanceThreshold,
            supportUrl = supportUrl
        )
    }
}
