package document

import identity.documents.SupportedDocumentCountry
import wl0.Single

interface SupportedDocumentsSource {

    /**
     * In the shown implementation, documentType reaches DocumentApi.getSupportedDocuments
     * unchanged.
     */
    fun fetchSupportedDocuments(documentType: String): Single<List<SupportedDocumentCountry>>
}
