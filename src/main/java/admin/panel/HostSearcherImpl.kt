/*
 * Delegates both queries to HostsManager updateHost and passes the result through
 * applySchedulersObservable with threadScheduler.
 */
package admin.panel

import admin2.HostsManager
import com.cydaza.rider.domain.admin.hostspanel.Host
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class HostSearcherImpl(
    private val hostResource: HostsManager,
    private val threadScheduler: SchedulerProvider
) : HostSearcher {

    override fun searchHosts(host: Host): r_2<List<Host>> {
        return hostResource.updateHost(host).applySchedulersObservable(threadScheduler)
    }

    override fun fetchAllHosts(): r_2<List<Host>> {
        // Passes null to updateHost instead of a host; what null selects is decided by
        // HostsManager.
        return hostResource.updateHost(null).applySchedulersObservable(threadScheduler)
    }
}
