/*
 * Declares the remote calls for documents: uploading one image with its type, side, verifier,
 * country code and detected IDs as a Completable, and listing supported countries for a document
 * type string.
 */
package document

import identity.documents.DocumentVerifier
import identity.documents.SupportedDocumentCountry
import java.io.File
import io.reactivex.Completable
import io.reactivex.Single

interface DocumentApi {

    fun recognize(profile: String?,
                  documentType: DocumentType2,
                  variant: DocumentVariant,
                  image: File,
                  documentRecognizer: DocumentVerifier,
                  countryCode: String?,
                  detectedDocumentsId: List<String>?): Completable

    fun getSupportedDocuments(documentType: String): Single<List<SupportedDocumentCountry>>
}
