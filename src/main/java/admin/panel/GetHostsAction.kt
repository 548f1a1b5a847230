/*
 * Contract for an Observable of the stored Host list.
 */
package admin.panel

import com.cydaza.rider.domain.admin.hostspanel.Host
import io.reactivex.Observable as r_2

interface GetHostsAction {
    fun execute(): r_2<List<Host>>
}
