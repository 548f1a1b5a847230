/*
 * Implements the gateway by forwarding each action to JourneyApi unchanged and applying the
 * threads from SchedulerProvider2 to the resulting Completable.
 */
package journey3

import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import vehicle.commands.CarCommand

class JourneyActionRepository(
    private val api: JourneyApi,
    private val threadScheduler: SchedulerProvider2
) : JourneyActionGateway {

    override fun postAction(journeyId: String, action: CarCommand): Completable =
        api.postAction(journeyId, action)
            .applySchedulersCompletable(threadScheduler)

}
