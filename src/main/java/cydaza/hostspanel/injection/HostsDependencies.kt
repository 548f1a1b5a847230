package cydaza.hostspanel.injection

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import hostsnavigation.HostsNavigator

/**
 * The hosts activity's own presenter: once the activity is up it shows the list of hosts.
 */
class HostsDependencies(private val adminNavigator: HostsNavigator) : BasePresenter2<StatefulView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        adminNavigator.navigateToHostsList()
    }
}
