/*
 * Reads the per-journey persistent counter that CancelDialogWriterImpl increments, treating any
 * count above zero as shown; the read happens only when the Single is subscribed.
 */
package app.solnomex

import io.reactivex.rxjava3.core.Single
import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType

internal class CancelDialogShownStoreImpl(
    private val resource: MigratingKeyValueStore,
) : CancelDialogShownStore {

    override fun observeCancelDialogShown(journeyId: String): Single<Boolean> =
        Single.fromCallable { resource.getCount("cydaza_club_cancel_dialog_$journeyId", StorageType.PERSISTENT) > 0 }
}
