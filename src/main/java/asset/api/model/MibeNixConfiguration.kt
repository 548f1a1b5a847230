/*
 * Turns the per-provider configuration map from the API into the domain MibeNixConfiguration. The
 * largest polling interval across all items becomes the shared interval, and each recognised
 * provider entry becomes an item.
 */
package asset.api.model

import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.movo.domain.configuration.SupportedAsset

/**
 * Items with a null interval are skipped, and if none remain the result is 30. For example,
 * intervals null, 10 and 45 give 45.
 */
internal fun Collection<MibeNixConfigurationItemApiModel>.getMaxPollingInterval(): Int {
    return filter {
        it.surroundingAssetsPollingInterval != null
    }.maxByOrNull {
        it.surroundingAssetsPollingInterval!!
    }?.surroundingAssetsPollingInterval
        ?: 30
}

/**
 * The polling interval reads every entry, but items keep only keys AssetProvider.fromName
 * recognises. An unknown provider can still raise the interval.
 */
internal fun Map<String, MibeNixConfigurationItemApiModel>.toMibeNixConfiguration(): MibeNixConfiguration {
    return MibeNixConfiguration(
        surroundingAssetsPollingInterval = values.getMaxPollingInterval(),
        configurations = entries
            .mapNotNull {
                AssetProvider.fromName(it.key)?.let { assetProvider ->
                    it.value.toMibeNixConfigurationItem(assetProvider)
                }
            }
    )
}

internal fun List<SupportedAssetApiModel>.toSupportedAssetsMap(): Map<String, SupportedAsset> {
    // When two assets share a type, the later one is kept.
    return associate { it.type to it.toSupportedAsset() }
}
