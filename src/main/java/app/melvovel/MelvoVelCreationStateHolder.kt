/*
 * Keeps the single current creation state and pushes each newly assigned value to a subject. Each
 * update copies the current state with one field changed and assigns it through an observable
 * delegate, whose callback emits it. Observers subscribe through observeState; getState reads the
 * value directly.
 */
package app.melvovel

import app.assets.AssetUi
import app.assets.VehicleType
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import com.cydaza.rider.domain.deviceposition.model.Point
import kotlin.properties.Delegates
import io.reactivex.Observable as r_2

class MelvoVelCreationStateHolder {

    private val stateSubject: RxSubject<MelvoVelCreationStateUi> = RxSubjectWrapper.create()

    /**
     * Fires on every assignment, even when the new state equals the old one, so duplicates reach
     * the subject and are left to filters downstream. The initial empty value is set without
     * calling this callback, so it is not emitted.
     */
    private val stateDelegate = Delegates.observable(MelvoVelCreationStateUi.empty()) { _, _, newState ->
        stateSubject.onNext(newState)
    }

    /**
     * Reads and writes go through stateDelegate, so any assignment here also emits.
     */
    private var stateUi: MelvoVelCreationStateUi by stateDelegate

    fun clear() {
        stateUi = MelvoVelCreationStateUi.empty()
    }

    // Clears the payment token; the rest of the state is kept.
    fun resetKeepingToken(): MelvoVelCreationStateUi = updateState(
        stateUi.copy(gPaytoken = null)
    )


    fun getState() = stateUi

    fun observeState(): r_2<MelvoVelCreationStateUi> = stateSubject.asObservable()

    /**
     * All update helpers write through here; it stores newState and returns that same instance.
     */
    fun updateState(newState: MelvoVelCreationStateUi) = newState.also { stateUi = it }

    /**
     * Each helper reads stateUi and then writes a copy, so a change made between the read and the
     * write would be replaced.
     */
    fun updateAvailableAssets(availableAssets: Map<VehicleType, List<AssetUi>>) = updateState(
        stateUi.copy(availableAssets = availableAssets)
    )

    fun updateFilteredAssetType(filteredAssetType: VehicleType?) = updateState(
        stateUi.copy(filteredAssetType = filteredAssetType)
    )

    fun updateGPaytoken(token: String) = updateState(
        stateUi.copy(gPaytoken = token)
    )

    fun updateOrigin(origin: Point?) = updateState(
        stateUi.copy(origin = origin)
    )

    fun updateSelectedAsset(selectedAsset: AssetUi?) = updateState(
        stateUi.copy(selectedAsset = selectedAsset)
    )
}
