/*
 * Carries the state name, asset type and provider that decide which help URL is built.
 */
package app.help2

import com.cydaza.movo.domain.configuration.AssetProvider

data class AssetStateHelpInfo(val stateName: String, val assetType: String, val assetProvider: AssetProvider) {
    companion object
}
