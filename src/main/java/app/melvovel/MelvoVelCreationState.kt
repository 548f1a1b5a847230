/*
 * An immutable snapshot of the creation flow: origin, assets grouped by vehicle type, selection,
 * type filter and token. Changes are made by copying it.
 */
package app.melvovel

import app.assets.AssetUi
import app.assets.VehicleType
import com.cydaza.rider.domain.deviceposition.model.Point

data class MelvoVelCreationStateUi(

    val origin: Point?,
    val availableAssets: Map<VehicleType, List<AssetUi>>,
    val selectedAsset: AssetUi?,
    val filteredAssetType: VehicleType?,
    val gPaytoken: String?
) {

    companion object {
        /**
         * Everything is null and there are no assets; the holder starts from this state and clears
         * back to it.
         */
        fun empty() = MelvoVelCreationStateUi(null, emptyMap(), null, null, null)
    }
}

/** The same state under the name its use cases import. */
typealias MelvoVelCreationState = MelvoVelCreationStateUi
