/*
 * Forwards supported-document lookups to DocumentApi and submits a Document by sending each of its
 * files through DocumentApi.recognize with the shared type, verifier, profile, country code and ID
 * list.
 */
package document

import identity.documents.DocumentVerifier
import identity.documents.SupportedDocumentCountry
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class DocumentRepository(private val api: DocumentApi) {

    fun fetchSupportedDocuments(
        documentType: String
    ): Single<List<SupportedDocumentCountry>> =
        api.getSupportedDocuments(documentType)

    /**
     * Each file becomes its own recognize call, subscribed as soon as the file is emitted, so
     * uploads may overlap. The result completes when all of them complete and fails on the first
     * error. An empty file list completes at once.
     */
    fun submitDocument(
        profile: String?,
        document: Document,
        countryCode: String?,
        idList: List<String>?
    ): Completable =
         Observable.fromIterable(document.files)
                .flatMapCompletable { file -> submitFile(profile, file, document.type,
                        document.documentRecognizer, countryCode, idList) }

    fun submitFile(
        profile: String?,
        file: DocumentFile,
        type: DocumentType2,
        recognizer: DocumentVerifier,
        countryCode: String?,
        idList: List<String>?
    ): Completable = api.recognize(
        profile,
        type,
        file.documentVariant,
        file.file,
        recognizer,
        countryCode,
        idList
    )
}
