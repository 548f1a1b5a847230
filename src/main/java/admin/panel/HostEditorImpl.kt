/*
 * Delegates host writes to HostsManager and passes each resulting Observable through
 * applySchedulersObservable with threadScheduler.
 */
package admin.panel

import admin2.HostsManager
import com.cydaza.rider.domain.admin.hostspanel.Host
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class HostEditorImpl(
    private val hostResource: HostsManager,
    private val threadScheduler: SchedulerProvider
) : HostEditor {

    override fun saveHost(host: Host): r_2<Host> {
        return hostResource.addHost(host).applySchedulersObservable(threadScheduler)
    }

    override fun updateHost(host: Host, previousName: String): r_2<Host> {
        // The argument order flips here: replaceHost takes previousName first and the new host
        // second.
        return hostResource.replaceHost(previousName, host).applySchedulersObservable(threadScheduler)
    }
}
