/*
 * Builds lowercase lookup keys by joining a provider and an asset type with an underscore; both
 * public entry points go through buildKey.
 */
package app.assets

import com.cydaza.movo.domain.asset.Asset

object AssetKeyGenerator {

    fun keyForAsset(asset: Asset): String {
        return buildKey(asset.provider.name, asset.type.name)
    }

    fun keyForProviderAndType(provider: String, assetType: String): String {
        return buildKey(provider, assetType)
    }

    /**
     * Example: ("ProviderA", "MOPED") gives "providera_moped".
     */
    fun buildKey(provider: String, assetType: String): String {
        return listOf(provider, assetType)
                .joinToString(separator = "_")
                .lowercase()
    }

}
