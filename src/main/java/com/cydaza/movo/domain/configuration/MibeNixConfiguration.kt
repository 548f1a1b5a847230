/*
 * Bundles a polling interval with per-provider items, and exposes a merged asset map and a
 * provider lookup; the Keyed key is a fixed constant.
 */
package com.cydaza.movo.domain.configuration

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MibeNixConfiguration(
    val surroundingAssetsPollingInterval: Int,
    val configurations: List<MibeNixConfigurationItem>
) : Keyed<String> {

    companion object MibeNixConfigurationCompanion {
        const val UNIQUE_IDENTIFIER = "U"
        const val DEFAULT_SURROUNDING_ASSET_POLLING_INTERVAL = 30
    }

    override val key = UNIQUE_IDENTIFIER

    /**
     * On a duplicate asset type, a later item's asset overwrites an earlier one, but the key keeps
     * its first position.
     */
    val allSupportedAssets: Map<String, SupportedAsset> = linkedMapOf<String, SupportedAsset>().apply {
        configurations.forEach { putAll(it.supportedAssets) }
    }

    fun getConfigurationByProvider(assetProvider: AssetProvider): MibeNixConfigurationItem? {
        return configurations.firstOrNull { it.provider == assetProvider }
    }
}
