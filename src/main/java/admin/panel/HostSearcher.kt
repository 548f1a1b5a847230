/*
 * Contract for searching hosts by a Host and for listing all hosts.
 */
package admin.panel

import com.cydaza.rider.domain.admin.hostspanel.Host
import io.reactivex.Observable as r_2

interface HostSearcher {
    fun searchHosts(host: Host): r_2<List<Host>>
    fun fetchAllHosts(): r_2<List<Host>>
}
