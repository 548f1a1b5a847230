/*
 * Loads hosts from HostsManager and runs them through applySchedulersObservable with
 * threadScheduler.
 */
package admin.panel

import admin2.HostsManager
import com.cydaza.rider.domain.admin.hostspanel.Host
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class GetHostsInteractor(
    private val hostResource: HostsManager,
    private val threadScheduler: SchedulerProvider
) : GetHostsAction {
    override fun execute(): r_2<List<Host>> {
        // defaultIfEmpty makes a load that completes without emitting produce an empty list, so
        // subscribers get one value instead of only completion.
        return hostResource.loadHosts()
            .defaultIfEmpty(emptyList())
            .applySchedulersObservable(threadScheduler)
    }
}
