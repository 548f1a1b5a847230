/*
 * Keeps a single nullable ASState in memory: setAsset overwrites it, clearAsset sets it to null
 * and getAsset returns the latest value.
 */
package app.mibenix.journey2

import app.asset.AssetHolder
import app.journey.state.ASState

class CurrentAssetHolder : AssetHolder {
    private var asset: ASState? = null

    override fun setAsset(asset: ASState?) {
        this.asset = asset
    }

    override fun clearAsset() {
        this.asset = null
    }

    override fun getAsset(): ASState? = asset
}
