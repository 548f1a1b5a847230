/*
 * Implements ValidationResultsSource by following DocumentStateResource.observeState for a
 * profile. It stops once all documents report VALIDATED and emits each state's document list with
 * the thread scheduling from SchedulerProvider2 applied.
 */
package document

import app.documents.verification.Document2
import app.documents.verification.Document2.DocumentStatus
import app.documents.verification.DocumentStateResource
import app.documents.verification.DocumentsState
import app.documents.verification.VerificationProfile
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class ValidationResultsRepository(private val documentValidationResource: DocumentStateResource,
                                  private val threadScheduler: SchedulerProvider2) : ValidationResultsSource {

    // Emits until every document has been validated, that state included.
    override fun observeResults(profile: VerificationProfile): Observable<List<Document2>> =
            documentValidationResource.observeState(profile)
                    .takeUntil { allValidated(it) }
                    .map { extractResults(it) }
                    .applySchedulersObservable(threadScheduler)

    /**
     * Uses all, so an empty documents list counts as validated and ends the stream on that first
     * state.
     */
    private fun allValidated(it: DocumentsState): Boolean = it.documents.all {
        it.state == DocumentStatus.VALIDATED }

    /**
     * Passes each state's documents list through as the emitted item.
     */
    private fun extractResults(it: DocumentsState) = it.documents
}
