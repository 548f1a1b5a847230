/*
 * Forwards each action one-to-one to the shared state holder. Every change therefore goes through
 * the holder's single write path and reaches its observers, and each returned value is the state
 * the holder just stored.
 */
package app.melvovel

import app.assets.AssetUi
import app.assets.VehicleType
import com.cydaza.rider.domain.deviceposition.model.Point

class MelvoVelCreationActionsImpl(private val resource: MelvoVelCreationStateHolder) :
    MelvoVelCreationActions {
    override fun updateAvailableAssets(availableAssets: Map<VehicleType, List<AssetUi>>): MelvoVelCreationStateUi =
        resource.updateAvailableAssets(availableAssets)

    override fun updateSelectedAsset(selectedAsset: AssetUi?): MelvoVelCreationStateUi =
        resource.updateSelectedAsset(selectedAsset)

    /**
     * Maps to the holder's gPaytoken field; the return type is inferred from that holder call.
     */
    override fun updateToken(token: String) = resource.updateGPaytoken(token)

    /**
     * Returns nothing, but observers still receive the empty state that the holder assigns.
     */
    override fun clear() {
        resource.clear()
    }

    override fun updateFilteredAssetType(filteredAssetType: VehicleType?): MelvoVelCreationStateUi =
        resource.updateFilteredAssetType(filteredAssetType)

    override fun updateOrigin(origin: Point?): MelvoVelCreationStateUi =
        resource.updateOrigin(origin)

    override fun resetKeepingToken(): MelvoVelCreationStateUi = resource.resetKeepingToken()
}
