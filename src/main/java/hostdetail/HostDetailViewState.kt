package hostdetail

import com.cydaza.rider.domain.admin.hostspanel.Host
import viewstate.ViewState

/**
 * The host to edit in the detail form; none when a new host is added.
 */
class HostDetailViewState(val host: Host?) : ViewState
