/*
 * Interface for keeping one optional AsState asset that can be set, cleared and read back.
 */
package app.asset

import app.journey.state.AsState

interface AssetHolder {
    fun setAsset(assetState: AsState?)

    fun clearAsset()

    fun getAsset(): AsState?
}
