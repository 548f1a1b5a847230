/*
 * Implements ValidationSource by returning the DocumentStateResource.getStateOnce stream for a
 * profile with the thread scheduling from SchedulerProvider2 applied. It adds no filtering or
 * mapping of the DocumentsState values.
 */
package document

import app.documents.verification.DocumentStateResource
import app.documents.verification.DocumentsState
import app.documents.verification.VerificationProfile
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class ValidationRepository(private val documentValidationResource: DocumentStateResource,
                           private val threadScheduler: SchedulerProvider2) :
        ValidationSource {

    override fun observeValidation(profile: VerificationProfile): Observable<DocumentsState> =
            documentValidationResource.getStateOnce(profile)
                    .applySchedulersObservable(threadScheduler)
}
