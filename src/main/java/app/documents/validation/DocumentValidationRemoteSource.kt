/*
 * Implements DocumentApi on top of DocumentValidationApiDefinition, turning domain values into
 * request parts before each call. recognize sends the image as a form part and the type, variant
 * and verifier through the sibling toRequestBody mappers. getSupportedDocuments converts the
 * response model into domain countries.
 */
package app.documents.validation

import com.cydaza.movo.data.documentValidation.DocumentValidationApiDefinition
import document.DocumentApi
import document.DocumentType
import document.DocumentVariant
import identity.documents.DocumentVerifier
import identity.documents.SupportedDocumentCountry
import java.io.File
import upload.toBody
import upload.multipart.toFormPart
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

internal class DocumentValidationRemoteSource(
    private val definition: DocumentValidationApiDefinition
) : DocumentApi {
    /**
     * A null profile, country code or detected ID list is passed on as a null part. Detected IDs
     * are joined with commas, so ["a","b"] is sent as "a,b".
     */
    override fun recognize(
        profile: String?,
        documentType: DocumentType,
        variant: DocumentVariant,
        image: File,
        documentRecognizer: DocumentVerifier,
        countryCode: String?,
        detectedDocumentsId: List<String>?
    ): b_2 = definition.uploadDocument(
        profile = profile?.toBody(),
        image = image.toFormPart(),
        documentType = documentType.toRequestBody(),
        countryCode = countryCode?.toBody(),
        detectedDocumentsId = detectedDocumentsId?.joinToString(",")?.toBody(),
        variant = variant.toRequestBody(),
        capturer = documentRecognizer.toRequestBody()
    )

    /**
     * If the model is not a SupportedDocumentsApiResponse, the cast throws inside map, and the
     * Single ends with that error.
     */
    override fun getSupportedDocuments(documentType: String): a0_2<List<SupportedDocumentCountry>> = definition
        .getSupportedDocuments(documentType)
        .map { response ->
            (response.model as SupportedDocumentsApiResponse).toCountryList()
        }
}
