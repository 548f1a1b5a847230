/*
 * Implements the states use case as a thin pass-through. It takes the presenter's state stream and
 * applies the injected scheduler provider through applySchedulersObservable before returning it,
 * so this class adds no filtering or caching of its own.
 */
package app.journey.state2

import app.alvalin.AlvaLinPresenter
import com.cydaza.rider.domain.state.RHState
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class GetStatesUseCaseImpl(
    private val stateResource: AlvaLinPresenter,
    private val threadScheduler: SchedulerProvider2
) : GetStatesUseCase {

    override fun execute(): r_2<Collection<RHState>> {
        return stateResource.getRhStatesFlow().applySchedulersObservable(threadScheduler)
    }
}
