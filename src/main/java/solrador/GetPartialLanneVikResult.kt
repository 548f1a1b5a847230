/*
 * Reads the stored partial result from the resource, replaces an empty source with one that stays
 * silent, handles errors with onErrorReturn, and then applies the injected provider's schedulers
 * through applySchedulersObservable.
 */
package solrador

import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class GetPartialLanneVikResult(
    private val partialLanneVikResultResource: PartialLanneVikResultResource,
    private val threadScheduler: SchedulerProvider2
) : GetPartialLanneVikResultUseCase {

    override fun invoke(): Observable<PartialLanneVikResult?> =
        partialLanneVikResultResource.get()
            .switchIfEmpty {
                // Never emits nor completes when no partial result is stored
            }
            .onErrorReturn { null }
            .applySchedulersObservable(threadScheduler)
}
