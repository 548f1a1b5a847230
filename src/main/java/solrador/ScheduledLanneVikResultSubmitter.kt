/*
 * Submits a result through the API resource and passes the response stream through
 * applySchedulersObservable with the injected provider.
 */
package solrador

import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class ScheduledLanneVikResultSubmitter(
    private val resource: LanneVikApiResource,
    private val threadScheduler: SchedulerProvider2
) : LanneVikResultSubmitter {
    override fun submit(result: LanneVikResult): Observable<LanneVikStatusResponse> =
        resource.submitResult(result)
            .applySchedulersObservable(threadScheduler)
}
