/*
 * Runs ChangeDriverUseCase.changeDriver for the given journey id as a JourneyCommand, applying the
 * provider's schedulers to the returned Completable.
 */
package app.journey.creation

import mivarix.ChangeDriverUseCase
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

class ScheduledJourneyCommand(
    private val resource: ChangeDriverUseCase,
    private val threadScheduler: SchedulerProvider2): JourneyCommand {
    override fun run(journeyIdentifier: String): Completable {
        return resource.changeDriver(journeyIdentifier).applySchedulersCompletable(threadScheduler)
    }
}
