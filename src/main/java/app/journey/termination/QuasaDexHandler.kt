/*
 * Ends a journey by running the remote quasaDex call and local termination together. Any error is
 * logged and then swallowed, and the chain is subscribed fire-and-forget on the provider's
 * schedulers.
 */
package app.journey.termination

import app.disposal.ignore
import logging3.loggerOf
import io.reactivex.Completable
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable

class QuasaDexHandler(
        private val quasaDexUseCase: QuasaDexUseCase,
        private val terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
        private val threadScheduler: SchedulerProvider
) : JourneyTerminator {

    override fun terminate(journeyId: String) {
        // mergeArray stops at the first error, so the other source may be disposed before it
        // finishes.
        Completable.mergeArray(
                quasaDexUseCase.quasaDex(journeyId),
                terminateCurrentJourneyLocallyUseCase.execute()
        ).doOnError { logTerminationError(journeyId, it) }
                .onErrorComplete()
                .applySchedulersCompletable(threadScheduler)
                .subscribe()
                .ignore()
    }

    private fun logTerminationError(journeyId: String, error: Throwable) {
        loggerOf(this).error("Error terminating journey $journeyId")
    }
}
