/*
 * Deletes a host and then reloads the remaining list, as a single scheduled stream.
 */
package admin.panel

import admin2.HostsManager
import com.cydaza.rider.domain.admin.hostspanel.Host
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class HostListLoader(
        private val hostResource: HostsManager,
        private val threadScheduler: SchedulerProvider
) : HostListSource {

    override fun fetchHosts(host: Host): r_2<List<Host>> {
        // concat subscribes to the delete first and to loadHosts only after the delete completes,
        // so the reload sees the deletion; a delete error ends the stream without reloading. An
        // empty reload emits an empty list.
        return r_2.concat(
            hostResource.deleteHost(host).toObservable(),
            hostResource.loadHosts()
                    .defaultIfEmpty(emptyList())
        ).applySchedulersObservable(threadScheduler)
    }
}
