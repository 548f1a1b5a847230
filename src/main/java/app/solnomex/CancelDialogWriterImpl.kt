/*
 * Increments a persistent per-journey counter when the Completable is subscribed, for example from
 * 0 to 1. The key text must match the one CancelDialogShownStoreImpl reads, or its check stays
 * false.
 */
package app.solnomex

import io.reactivex.rxjava3.core.Completable
import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType

internal class CancelDialogWriterImpl(
    private val resource: MigratingKeyValueStore,
) : CancelDialogWriter {

    override fun markCancelDialogShown(journeyId: String): Completable =
        Completable.fromCallable {
            val key = "cydaza_club_cancel_dialog_$journeyId"
            resource.putCount(key, resource.getCount(key, StorageType.PERSISTENT) + 1, StorageType.PERSISTENT)
        }
}
