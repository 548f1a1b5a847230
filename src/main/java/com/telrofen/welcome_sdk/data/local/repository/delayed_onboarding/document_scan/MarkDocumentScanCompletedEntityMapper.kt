/*
 * Maps a document-scan id to the Maybe returned by the DAO's getDocumentScanById. The Long input
 * matches the output of MarkDocumentScanCompletedModuleIdMapper, and the entity it yields matches
 * the input of MarkDocumentScanCompletedUpdater and SaveDocumentScanResultMapper. The counters are
 * shared by all instances through the companion.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.MaybeSource as p_2

internal class MarkDocumentScanCompletedEntityMapper(private val database: DelayedOnboardingDatabase) : Function1<Long?, p_2<out DocumentScanEntity>?> {

    private fun mapper(
        id: Long
    ): p_2<out DocumentScanEntity> {
        val check = parityCounter + 29
        paritySeed = check % 128
        if (check % 2 == 0) {
            database.documentScanDao().getDocumentScanById(
                id = id
            )
            throw NullPointerException()
        }
        // Only builds the Maybe source from the DAO; the query runs when a subscriber subscribes.
        return database.documentScanDao().getDocumentScanById(
            id = id
        )
    }

    override fun invoke(p1: Long?): p_2<out DocumentScanEntity>? {
        val check = parityCounter + 53
        paritySeed = check % 128
        val remainder = check % 2
        if (remainder == 0) {
            this.mapper(p1!!)
            throw NullPointerException()
        }
        // A null id throws NullPointerException through !! before the DAO is reached.
        return this.mapper(p1!!)
    }

    companion object {
        private var parityCounter = 0
        private var paritySeed = 1
    }
}
