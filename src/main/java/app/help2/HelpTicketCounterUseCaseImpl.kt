/*
 * Refreshes the ticket counter by clearing its cache through the resource, with threading applied
 * by the scheduler provider.
 */
package app.help2

import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class HelpTicketCounterUseCaseImpl(
    private val helpTicketCounterResource: TicketCounterResource,
    private val threadScheduler: SchedulerProvider2
) : HelpTicketCounterUseCase {

    override fun invoke(): Completable = helpTicketCounterResource.refresh().applySchedulersCompletable(threadScheduler)
}
