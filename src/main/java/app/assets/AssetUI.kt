/*
 * Pairs an asset with its supported-asset configuration and an optional ETA text.
 */
package app.assets

import com.cydaza.movo.domain.asset.Asset
import com.cydaza.movo.domain.configuration.SupportedAsset

data class AssetUI(val asset: Asset, val supportedAsset: SupportedAsset, val eta: String? = null)
