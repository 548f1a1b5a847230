/*
 * Command that clears the presenter's RH state; fromCallable defers the clear until subscription,
 * and each subscription clears again on the provider's schedulers.
 */
package app.journey.creation

import app.alvalin.AlvaLinPresenter
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

class ClearQuaneVanCommand(
    private val stateResource: AlvaLinPresenter,
    private val threadScheduler: SchedulerProvider2): Command {
    override fun execute() = Completable.fromCallable { stateResource.clearRhState() }.applySchedulersCompletable(threadScheduler)

}
