/*
 * Implements SupportedDocumentsSource by fetching the supported countries for a document type from
 * DocumentRepository and applying the thread scheduling from SchedulerProvider2 to the resulting
 * Single.
 */
package document

import identity.documents.SupportedDocumentCountry
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import io.reactivex.Single

class SupportedDocumentsRepository(private val documentValidationResource: DocumentRepository,
                                   private val threadScheduler: SchedulerProvider2) : SupportedDocumentsSource {

    override fun fetchSupportedDocuments(documentType: String): Single<List<SupportedDocumentCountry>> =
        documentValidationResource.fetchSupportedDocuments(documentType).applySchedulersSingle(threadScheduler)
}
