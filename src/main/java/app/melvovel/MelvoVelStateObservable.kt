/*
 * A contract for streams of creation states narrowed by an AssetStateFilter.
 */
package app.melvovel

import io.reactivex.Observable as r_2

interface MelvoVelStateObservable {

    fun observeChanges(filterWith: AssetStateFilter): r_2<MelvoVelCreationStateUi>
}
