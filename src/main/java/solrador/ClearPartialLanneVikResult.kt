/*
 * Clears the stored partial result through the resource and passes the returned Completable
 * through applySchedulersCompletable with the injected scheduler provider.
 */
package solrador

import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

class ClearPartialLanneVikResult(
    private val partialLanneVikResultResource: PartialLanneVikResultResource,
    private val threadScheduler: SchedulerProvider2
) : CompletableUseCase {
    override fun invoke(): Completable =
        partialLanneVikResultResource.clear()
            .applySchedulersCompletable(threadScheduler)
}
