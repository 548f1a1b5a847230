/*
 * Implements DocumentSubmitter by delegating to DocumentRepository.submitDocument and applying the
 * thread scheduling from SchedulerProvider2 to the Completable it returns.
 */
package document

import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

/**
 * The resource supplies the upload stream, and threadScheduler is passed unchanged to
 * applySchedulersCompletable.
 */
class DocumentSubmitUseCase(private val resource: DocumentRepository,
                            private val threadScheduler: SchedulerProvider2) : DocumentSubmitter {

    override fun submitDocument(profile: String?,
                                document: Document,
                                countryCode: String?,
                                idList: List<String>?): Completable = resource.submitDocument(profile, document, countryCode, idList)
            .applySchedulersCompletable(threadScheduler)
}
