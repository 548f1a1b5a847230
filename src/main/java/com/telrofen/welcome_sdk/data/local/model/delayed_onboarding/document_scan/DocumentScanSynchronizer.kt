/*
 * Uploads one stored document scan and hands the outcome to the local module repository, acting as
 * an EntitySynchronizer over WrappedResponseDocumentScan. syncFunction defers to the companion's
 * syncDocument, which checks the scan file, sends it and, for address statements or medical
 * documents, chains a follow-up processing call. saveFunction then stores the wrapped result under
 * the entity's id and document type. Errors judged non-retryable are folded into the result so
 * they are saved like a response, while other errors fail the Single.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class DocumentScanSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val entityRepository: DocumentScanModuleRepository,
    private val entity: DocumentScanEntity
) : EntitySynchronizer<WrappedResponseDocumentScan> {

    /**
     * Evaluated once when the synchronizer is built, so later changes to the entity's state are
     * not reflected here.
     */
    override val isSynced: Boolean = entity.isSynced()

    override fun sync(): b_2 = super.sync()

    override fun saveFunction(o: WrappedResponseDocumentScan): b_2 = saveScan(o)

    /**
     * Deferring means the file check and upload run on each subscription, not when syncFunction is
     * called.
     */
    override fun syncFunction(): a0_2<out WrappedResponseDocumentScan> =
        a0_2.defer { syncDocument(this) }

    private fun saveScan(
        o: WrappedResponseDocumentScan
    ): b_2 = b_2.defer {
        entityRepository.saveDocumentScan(
            entity.getId(),
            entity.getDocumentType(),
            o
        )
    }

    /**
     * OCR data is fetched only after the address statement processing emits, using the
     * repository's current token; the result pairs the upload response with that OCR data.
     */
    private fun processAddressDocument(success: ResponseSuccess) = welcomeRepository
        .processAddressStatement()
        .singleOrError()
        .flatMap { welcomeRepository.fetchOCRData(welcomeRepository.getToken()).singleOrError() }
        .map { WrappedResponseDocumentScan(success to it, null) }

    private fun processMedicalDocument(success: ResponseSuccess) = welcomeRepository
        .processMedicalDoc()
        .singleOrError()
        .map { WrappedResponseDocumentScan(success to it, null) }

    private companion object {
        fun syncDocument(synchronizer: DocumentScanSynchronizer): a0_2<WrappedResponseDocumentScan> {
            val entity = synchronizer.entity
            // A null, empty or nonexistent path does not raise an error; it yields a result
            // carrying MissingFileException with no response.
            return if (entity.filePath.isNullOrEmpty() || !File(entity.filePath!!).exists())
                a0_2.just(WrappedResponseDocumentScan(null, MissingFileException()))
            else {
                synchronizer.welcomeRepository.sendDocumentScan(
                    entity.getDocumentType(),
                    File(entity.filePath!!),
                    entity.side,
                    null,
                    0
                )
                    .singleOrError()
                    .flatMap { success ->
                        if (!success.isSuccess) a0_2.just(WrappedResponseDocumentScan(success to null, null))
                        else when (entity.getDocumentType()) {
                            // Follow-up calls run only for successful uploads; every other
                            // document type keeps the upload response paired with null.
                            DocumentType.ADDRESS_STATEMENT -> synchronizer.processAddressDocument(
                                success
                            )

                            DocumentType.MEDICAL_DOC -> synchronizer.processMedicalDocument(success)
                            else -> a0_2.just(WrappedResponseDocumentScan(success to null, null))
                        }
                    }
                    .onErrorResumeNext { error ->
                        // Errors that should not be retried are kept as the scan result
                        if (error.isBadRequestError() ||
                            ErrorUtils.isNonRetryableError(ErrorUtils.getErrorCode(error))
                        )
                            // The error is kept in the second field with no response, matching the
                            // missing-file shape.
                            a0_2.just(WrappedResponseDocumentScan(null, error))
                        else a0_2.error(error)
                    }
            }
        }
    }
}
