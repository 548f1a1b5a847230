/*
 * Reports whether the persistent store holds a transition-info entry for an id, running the count
 * lookup only when the Single is subscribed.
 */
package app.transition2

import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType
import io.reactivex.Single

class TransitionInfoStore(private val resource: MigratingKeyValueStore) : TransitionInfoChecker {

    override fun hasTransitionInfo(id: String): Single<Boolean> = Single.fromCallable {
        // Any count above zero means present; zero gives false.
        resource.getCount("$TRANSITION_INFO_KEY_PREFIX$id", StorageType.PERSISTENT) > 0
    }

    companion object {
        private const val TRANSITION_INFO_KEY_PREFIX = "transition_info_v2"
    }
}
