/*
 * Abstracts looking up supported document countries by document type string.
 */
package document

import identity.documents.SupportedDocumentCountry
import io.reactivex.Single

interface SupportedDocumentsSource {

    fun fetchSupportedDocuments(documentType: String): Single<List<SupportedDocumentCountry>>
}
