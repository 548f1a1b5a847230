/*
 * Supplies the hosts that HostsManager stores when reading hosts fails.
 */
package admin2

import com.cydaza.rider.domain.admin.hostspanel.Host

interface PredefinedHostRepository {
    fun getPredefinedHosts(): List<Host>
}
