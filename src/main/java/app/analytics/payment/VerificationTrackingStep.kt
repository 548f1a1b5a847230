package app.analytics.payment

import disposal.ignore
import profileverification.ProfileVerificationEvent
import profileverification.ProfileVerificationEventHandler
import profileverification.ProfileVerificationEventRequest
import profileverification.VerificationStep
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable

/**
 * Lets an implementer report a profile verification step under the PAYMENT_METHOD method by
 * supplying a handler and threadScheduler. trackStep does nothing when the flag is false.
 * Otherwise it builds the request, applies the schedulers to the resulting Completable, subscribes
 * without callbacks and discards the subscription, so the caller neither waits for the outcome nor
 * sees it.
 */
interface VerificationTrackingStep {
    val threadScheduler: SchedulerProvider

    val trackVerificationUseCase: ProfileVerificationEventHandler

    fun trackStep(step: VerificationStep, shouldTrackProfileVerificationEvent: Boolean) {
        if (shouldTrackProfileVerificationEvent) {
            trackVerificationUseCase.handleEvent(
                ProfileVerificationEventRequest(
                    ProfileVerificationEvent.VerificationMethod.PAYMENT_METHOD,
                    step
                )
            )
                .applySchedulersCompletable(threadScheduler)
                .subscribe()
                .ignore()
        }
    }
}
