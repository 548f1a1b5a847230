/*
 * Holds one asset's full configuration; as a KeyedItem it is keyed by its assetId.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate
import com.cydaza.movo.domain.asset.AssetType
import app.cache.KeyedItem

@DontObfuscate
data class AssetConfiguration(
    val assetId: String,
    val type: AssetType,
    val name: String,
    val description: String,
    val provider: String,
    val documentsProfile: String,
    val googlePayConfig: GooglePayConfig?,
    val costs: Costs,
    val stages: AssetStages,
    val images: AssetImages,
) : KeyedItem {
    /**
     * Initialized from the constructor parameter, so copy with a new assetId also yields a
     * matching key.
     */
    override val key: String = assetId

    companion object {
        const val DEFAULT_SURROUNDING_ASSET_POLLING_INTERVAL = 30
    }
}
