/*
 * Contract for adding a host and for replacing one identified by its previous name.
 */
package admin.panel

import com.cydaza.rider.domain.admin.hostspanel.Host
import io.reactivex.Observable as r_2

interface HostEditor {
    fun saveHost(host: Host): r_2<Host>
    fun updateHost(host: Host, previousName: String): r_2<Host>
}
