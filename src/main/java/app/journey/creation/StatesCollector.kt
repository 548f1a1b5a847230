/*
 * Exposes the presenter's stream of RH state collections exactly as getRhStates returns it, with
 * no operators added.
 */
package app.journey.creation

import app.alvalin.AlvaLinPresenter
import com.cydaza.rider.domain.state.RHState
import scheduling.SchedulerProvider2
import io.reactivex.Observable

class StatesCollector(private val threadScheduler: SchedulerProvider2,
                      private val stateResource: AlvaLinPresenter
): StatesCollectorSource {
    override fun execute(): Observable<Collection<RHState>> {
        return stateResource.getRhStates()
    }
}
