/*
 * Books the asset selected in a creation state, completing or failing as one Completable.
 */
package app.asset2

import app.melvovel.MelvoVelCreationState
import io.reactivex.Completable

interface BookAssetUseCase {
    fun bookAsset(journeyUI: MelvoVelCreationState): Completable
}
