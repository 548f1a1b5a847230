/*
 * Maps a DocumentScanEntity to the Completable returned by the document scan DAO's update of a
 * modified copy of that entity. invoke delegates to removePathFromDb, and the companion counters
 * decide which copy is written.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f

internal class DeleteDocumentsPathRemover(
    private val repository: DelayedOnboardingRepository,
): (DocumentScanEntity) -> f {

    /**
     * The two branches differ only in the last argument given to DocumentScanEntity.copy; for
     * example, step 1 gives 68, which is even, so 0x3D is used.
     */
    private fun removePathFromDb(entity: DocumentScanEntity): f {
        val i = step + 67
        counter = i % 128
        val result: b_2
        if (i % 2 != 0) {
            result = repository.database.documentScanDao().update(DocumentScanEntity.copy(entity, 0L, null, null, null, false, false, 0x3E))
        } else {
            result = repository.database.documentScanDao().update(DocumentScanEntity.copy(entity, 0L, null, null, null, false, false, 0x3D))
        }
        val i1 = step + 51
        counter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The Completable comes from the DAO; this method only builds and returns it.
     */
    override fun invoke(data: DocumentScanEntity): f {
        val i = counter + 87
        step = i % 128
        val i1 = i % 2
        if (i1 == 0) {
            removePathFromDb(data)
            throw NullPointerException()
        }
        val result = removePathFromDb(data)
        val i2 = counter + 33
        step = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The counters live in the companion, so all instances share them.
     */
    companion object {
        // Counters that select the branch taken on each call.
        private var counter = 0
        private var step = 1
    }
}
