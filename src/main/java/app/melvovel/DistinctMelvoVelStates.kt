/*
 * Streams holder states, dropping each state that the given filter reports as unchanged.
 */
package app.melvovel

import io.reactivex.Observable as r_2

internal class DistinctMelvoVelStates(private val resource: MelvoVelCreationStateHolder) :
    MelvoVelStateObservable {
    override fun observeChanges(filterWith: AssetStateFilter): r_2<MelvoVelCreationStateUi> {
        // distinctUntilChanged drops an item when this returns true. Each state is compared with
        // the one just before it upstream, and the first state always passes.
        val notChanged: (
            MelvoVelCreationStateUi,
            MelvoVelCreationStateUi,
        ) -> Boolean = { prev, next -> filterWith.hasChanged(prev, next).not() }
        return resource.observeState().distinctUntilChanged(notChanged)
    }
}
