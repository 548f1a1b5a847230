package hostsnavigation

import account.AppUserClearerContract
import app.presentation.navigation.ClearTaskLauncher
import com.cydaza.rider.R
import com.cydaza.rider.presentation.admin.hostspanel.HostsPanelFragment
import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity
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

    fun restartWithoutSessions() {
        removeAllSessionsUseCase.execute()
        appNavigator.startClearTask()
    }
}
