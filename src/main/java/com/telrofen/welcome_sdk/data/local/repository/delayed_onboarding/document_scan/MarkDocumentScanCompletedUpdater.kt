/*
 * Writes a finished scan to the database: it takes a loaded DocumentScanEntity and returns the
 * DAO's update Completable for a copy that carries the captured image file, document type and flow
 * id and is marked complete. The four values are fixed at construction, so one instance applies
 * the same values to every entity it receives.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f

internal class MarkDocumentScanCompletedUpdater(

    private val database: DelayedOnboardingDatabase,
    private val file: File,
    private val documentType: DocumentType,
    private val value: String

) : Function1<DocumentScanEntity?, f?> {

    private fun updater(
        e: DocumentScanEntity
    ): f {
        parityCounter = (paritySeed + 115) % 128
        // copy keeps the entity's id and every field not named here, so only these four columns
        // change in the row passed to update.
        val completable: b_2 = database.documentScanDao().update(

            entity = e.copy(
                imagePath = file.absolutePath,
                documentType = documentType,
                flowId = value,
                isCompleted = true
            )
        )
        val check = paritySeed + 93
        parityCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    override fun invoke(p1: DocumentScanEntity?): f? {
        val check = parityCounter + 25
        paritySeed = check % 128
        val remainder = check % 2
        if (remainder == 0) {
            this.updater(p1!!)
            throw NullPointerException()
        }
        // Non-null input is required; !! throws NullPointerException before the DAO is called.
        val result = this.updater(p1!!)
        val afterCheck = parityCounter + 37
        paritySeed = afterCheck % 128
        if (afterCheck % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var parityCounter = 0
        private var paritySeed = 1
    }
}
