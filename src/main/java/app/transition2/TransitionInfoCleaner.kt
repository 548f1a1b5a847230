/*
 * Deletes the persistent transition-info entry for an id, with the removal deferred until the
 * returned Completable is subscribed.
 */
package app.transition2

import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType
import io.reactivex.Completable

class TransitionInfoCleaner(private val resource: MigratingKeyValueStore) : TransitionInfoDeleter {

    override fun deleteTransitionInfo(id: String): Completable = Completable.fromAction {
        resource.remove("$TRANSITION_INFO_KEY_PREFIX$id", StorageType.PERSISTENT)
    }

    companion object {
        /**
         * Prepended with no separator, id "42" gives key "transition_info_v242"; it must match
         * TransitionInfoStore's prefix.
         */
        private const val TRANSITION_INFO_KEY_PREFIX = "transition_info_v2"
    }
}
