/*
 * Declares the operations that change the creation state. Every update returns the state it
 * produced, while clear returns nothing.
 */
package app.melvovel

import app.assets.AssetUi
import app.assets.VehicleType
import com.cydaza.rider.domain.deviceposition.model.Point

interface MelvoVelCreationActions {
    fun updateAvailableAssets(availableAssets: Map<VehicleType, List<AssetUi>>): MelvoVelCreationStateUi

    fun updateSelectedAsset(selectedAsset: AssetUi?): MelvoVelCreationStateUi

    fun updateToken(token: String): MelvoVelCreationStateUi

    fun clear()

    fun updateFilteredAssetType(filteredAssetType: VehicleType?): MelvoVelCreationStateUi

    fun updateOrigin(origin: Point?): MelvoVelCreationStateUi

    /**
     * In the shown holder, this sets the token to null and keeps the other fields.
     */
    fun resetKeepingToken(): MelvoVelCreationStateUi
}
