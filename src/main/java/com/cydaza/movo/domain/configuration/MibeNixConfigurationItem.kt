/*
 * Describes one provider's supported assets, walking-distance threshold and optional support URL;
 * getAssetType returns null when the type key is absent.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MibeNixConfigurationItem(
    val provider: AssetProvider,
    val supportedAssets: Map<String, SupportedAsset>,
    val walkingDistanceThreshold: Int,
    val supportUrl: String?
) {
    fun getAssetType(type: String): SupportedAsset? = supportedAssets[type]
}
