/*
 * Saves a partial result through the storage resource and passes the returned stream through
 * applySchedulersObservable with the injected provider, so callers receive the saved value with
 * scheduling already applied.
 */
package solrador

import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class ScheduledPartialLanneVikResultSaver(
    private val partialLanneVikResultResource: PartialLanneVikResultResource,
    private val threadScheduler: SchedulerProvider2
) : PartialLanneVikResultSaver {
    override fun save(partialLanneVikResult: PartialLanneVikResult): Observable<PartialLanneVikResult> =
        partialLanneVikResultResource.save(partialLanneVikResult)
            .applySchedulersObservable(threadScheduler)
}
