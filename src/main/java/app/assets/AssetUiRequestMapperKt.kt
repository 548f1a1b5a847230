/*
 * Maps an AssetUI to an AssetReference built from its asset and supported-asset fields.
 */
package app.assets

import app.asset2.AssetReference

fun AssetUI.toRequest(): AssetReference = AssetReference(asset.id, supportedAsset.type, supportedAsset.profile, asset.provider)
