/*
 * Groups nearby assets by vehicle kind and converts them to UI models through a provider
 * configuration; getAssetsByType sends each list through toUI, which keeps only assets whose
 * provider and type both resolve.
 */
package com.cydaza.movo.domain.asset

import app.assets.AssetUi
import app.assets.VehicleType
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.movo.domain.configuration.MibeNixConfigurationItem
import com.cydaza.movo.domain.configuration.SupportedAsset
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AvailableAssets(
    val mopeds: List<Asset>,
    val scooters: List<Asset>,
    val cars: List<Asset>,
    val requestedPoint: AssetsSurroundingPoint
) {

    // Assets from an unknown provider, or without a configured asset type, are left out.
    private fun List<Asset>.toUI(configuration: MibeNixConfiguration): List<AssetUi> = mapNotNull { asset ->
        if (asset.provider !is AssetProvider.Unknown) {
            // A missing provider configuration or type entry yields null, so mapNotNull drops the
            // asset.
            configuration.getConfigurationByProvider(asset.provider)
                ?.getAssetType(asset.type.rawValue)
                ?.let { supportedType -> AssetUi(asset, supportedType) }
        } else null
    }

    /**
     * Always returns all three keys; a kind with nothing usable maps to an empty list.
     */
    fun getAssetsByType(configuration: MibeNixConfiguration): Map<VehicleType, List<AssetUi>> =
        mapOf(
            VehicleType.MOPED to mopeds.toUI(configuration),
            VehicleType.SCOOTER to scooters.toUI(configuration),
            VehicleType.CAR to cars.toUI(configuration)
        )
}
