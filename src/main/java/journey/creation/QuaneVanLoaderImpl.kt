/*
 * Loads a journey's state by taking the presenter's state stream for the id, adding retries, and
 * returning it as a Completable on the given schedulers.
 */
package journey.creation

import app.alvalin.AlvaLinPresenter
import app.rxutil.ObservableRetryWithBackoff
import app.rxutil.toCompletable
import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

internal class QuaneVanLoaderImpl(
    private val stateResource: AlvaLinPresenter,
    private val threadScheduler: SchedulerProvider2,
): QuaneVanLoader {

    override fun loadState(journeyId: String): Completable {
        return stateResource
            .getRhStateFlow(journeyId)
            .retryWhen(ObservableRetryWithBackoff(maxRetries = 4, throwErrorAfterMaxRetries = true))
            .doOnError { stateResource.clearRhState() }
            .toCompletable()
            .applySchedulersCompletable(threadScheduler)
    }
}
