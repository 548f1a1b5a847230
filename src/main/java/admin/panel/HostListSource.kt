/*
 * Contract for removing a host and getting the updated host list.
 */
package admin.panel

import com.cydaza.rider.domain.admin.hostspanel.Host
import io.reactivex.Observable as r_2

interface HostListSource {
    fun fetchHosts(host: Host): r_2<List<Host>>
}
