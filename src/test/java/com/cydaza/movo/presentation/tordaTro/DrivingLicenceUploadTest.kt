package com.cydaza.movo.presentation.tordaTro

import app.di.data.DocumentModule
import app.documents.verification.Document2.DocumentStatus
import app.documents.verification.VerificationProfile
import com.cydaza.movo.presentation.tordaTro.injector.DocumentValidationApiModule
import document.Document
import document.DocumentFile
import document.DocumentType2
import document.DocumentVariant
import identity.documents.DocumentVerifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import tordatro.DocumentValidationModule
import java.io.File

/** Job 51 (vehicle sharing document validation): an uploaded driving licence is under validation for a moped. */
@RunWith(RobolectricTestRunner::class)
class DrivingLicenceUploadTest {

    @Test
    fun uploadedLicenceIsBeingValidated() {
        val rider = RiderOnStub.signUp()
        // The submitter as DocumentValidationModule builds it over DocumentValidationApiModule's repository.
        val api = DocumentValidationApiModule().let { it.provideTordaTroService(it.provideDocumentValidationApi(it.provideApiDefinition(rider.environment, rider.apiClient))) }
        val submitter = DocumentValidationModule().provideDocumentValidationState(InPlaceSchedulers, api)
        // The validation state the documents list reads, as DocumentModule builds it.
        val validation = DocumentModule().let { m ->
            m.provideDocumentValidator(m.provideDocumentResource(m.provideDocumentStateRepository(m.provideDocumentStateApiDefinition(rider.environment, rider.apiClient))), InPlaceSchedulers)
        }
        val licence = Document(DocumentType2.DRIVER_LICENCE, DocumentVerifier.ZENRATRO,
            listOf(DocumentFile(photo("front"), DocumentVariant.FRONT_SIDE), DocumentFile(photo("back"), DocumentVariant.BACK_SIDE)))

        submitter.submitDocument("movo_moped", licence, "ES", null).blockingAwait()

        val state = validation.observeValidation(VerificationProfile.DriveMovoMoped).blockingFirst()
        assertEquals(
            mapOf(DocumentType2.ID to DocumentStatus.PENDING, DocumentType2.DRIVER_LICENCE to DocumentStatus.VALIDATING,
                DocumentType2.SELFIE to DocumentStatus.PENDING),
            state.documents.associate { it.type to it.state })
    }

    private fun photo(side: String) = File.createTempFile("licence-$side", ".jpg").apply {
        writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()) + side.toByteArray())
        deleteOnExit()
    }
}
