package hostsnavigation

import account.AppUserClearerContract
import app.presentation.navigation.ClearTaskLauncher
import com.cydaza.rider.R
import com.cydaza.rider.presentation.admin.hostspanel.HostsPanelFragment
import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity
import com.cydaza.rider.domain.admin.hostspanel.Host
import hostdetail.AdminHostDetailFragment
import hostdetail.AdminHostDetailView
import hostdetail.HostDetailViewState
import viewstate.ViewStateWriter

/**
 * Navigation of the hosts panel. A host change takes effect only on a fresh start without
 * sessions, so restarting drops every session and relaunches the app's task.
 */
class HostsNavigator(
    private val activity: HostsActivity,
    private val appNavigator: ClearTaskLauncher,
    private val removeAllSessionsUseCase: AppUserClearerContract,
    private val viewStateSaver: ViewStateWriter,
) {

    // Shows the list of hosts, unless a screen is already showing.
    fun navigateToHostsList() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            fragmentManager.beginTransaction()
                .replace(R.id.container, HostsPanelFragment())
                .commit()
        }
    }

    // Opens the host form on top of the list: for the given host, or blank to add one.
    fun navigateToHostDetail(host: Host?) {
        viewStateSaver.saveViewState(AdminHostDetailView::class, HostDetailViewState(host))
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, AdminHostDetailFragment())
            .addToBackStack(null)
            .commit()
    }

    fun navigateBack() {
        activity.supportFragmentManager.popBackStack()
    }

    fun restartWithoutSessions() {
        removeAllSessionsUseCase.execute()
        appNavigator.startClearTask()
    }
}
