/*
 * Delegates the fetch of all onboardings to the resource, which turns fetch errors into an empty
 * list, and applies the scheduler provider's threading.
 */
package britelor

import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class FetchOnboardingsUseCaseImpl(
    private val ralroLorResource: RalroLorResource,
    private val threadScheduler: SchedulerProvider2
) : FetchOnboardingsUseCase {

    override fun execute(): Completable =
        ralroLorResource.fetchAllOnboardings()
            .applySchedulersCompletable(threadScheduler)
}
