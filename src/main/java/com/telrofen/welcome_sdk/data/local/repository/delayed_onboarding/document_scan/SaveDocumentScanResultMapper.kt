/*
 * Builds the DAO update Completable for a scan result, writing one of two copies of the entity.
 * Which copy is written depends only on the parity of the companion counters, not on the entity's
 * contents. The counters are shared across instances.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f

internal class SaveDocumentScanResultMapper(private val repository: DocumentScanModuleRepository) : Function1<DocumentScanEntity?, f?> {

    private fun mapper(
        entity: DocumentScanEntity
    ): f {
        // parityCounter starts at 0 and is only reassigned to (paritySeed + 97) % 128, where
        // paritySeed was just set to parityCounter + 1, so it always stays even. That makes check
        // always odd: the first call gives 0 + 1 = 1, so the isError branch runs and parityCounter
        // becomes 98.
        val check = parityCounter + 1
        paritySeed = check % 128
        val completable: b_2
        if (check % 2 == 0) {
            // This copy replaces the id with 1L and sets isCompleted true and isError false.
            completable = repository.database.documentScanDao.update(
                entity = entity.copy(
                    id = 1L, isCompleted = true, isError = false
                )
            )
        } else {
            // This copy keeps every field except isError, which becomes true.
            completable = repository.database.documentScanDao.update(
                entity = entity.copy(
                    isError = true
                )
            )
        }
        parityCounter = (paritySeed + 97) % 128
        return completable
    }


    override fun invoke(p1: DocumentScanEntity?): f? {
        val check = parityCounter + 17
        paritySeed = check % 128
        val remainder = check % 2
        if (remainder == 0) {
            this.mapper(p1!!)
            throw NullPointerException()
        }
        // A null entity throws NullPointerException through !! before any update is built.
        return this.mapper(p1!!)
    }

    companion object {
        private var parityCounter = 0
        private var paritySeed = 1
    }
}
