/*
 * Builds help info for the asset in use, preferring the state from AlvaLinPresenter over the
 * selected asset held by MelvoVelCreationStateHolder. Every property here is a getter, so each
 * invoke reads both sources again and reflects the state at call time. When neither source has an
 * asset, invoke throws InvalidAssetStateHelpException.
 */
package app.help2

import app.melvovel.MelvoVelCreationState
import app.melvovel.MelvoVelCreationStateHolder
import app.alvalin.AlvaLinPresenter
import com.cydaza.movo.domain.asset.Asset

class AssetHelpStateProviderImpl (
    private val travelStateResource: AlvaLinPresenter,
    private val mibeNixNordaVanStateUiResource: MelvoVelCreationStateHolder
): AssetHelpStateProvider
{

    private val mibeNixState: MelvoVelCreationState
        get() = mibeNixNordaVanStateUiResource.getState()

    private val activeTravelState get() = travelStateResource.getAsStateOrNull()

    // The branch order must match stateName so that the asset and the state name always come from
    // the same source.
    private val currentAsset: Asset
        get() = when {
            activeTravelState != null -> activeTravelState!!.state.asset
            mibeNixState.selectedAsset != null -> mibeNixState.selectedAsset!!.asset
            else -> throw InvalidAssetStateHelpException()
        }

    private val stateName: String
        get() = when {
            activeTravelState != null -> activeTravelState!!.state.stateName.rawValue
            // A selected asset with no active state reports the fixed name "selected", which
            // AssetHelpUrlProviderImpl checks for.
            mibeNixState.selectedAsset != null -> "selected"
            else -> throw InvalidAssetStateHelpException()
        }

    // currentAsset is read twice here, and each read repeats the source lookup.
    override fun invoke(): AssetStateHelpInfo = AssetStateHelpInfo(stateName, currentAsset.type.rawValue, currentAsset.provider)
}
