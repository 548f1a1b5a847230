package factories

import admin.panel.GetHostsAction
import admin.panel.HostListSource
import admin.panel.HostSearcher
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.cydaza.rider.presentation.admin.hostspanel.HostsPanelView
import hostsnavigation.HostsNavigator
import io.reactivex.rxkotlin.subscribeBy

/**
 * Presenter of the hosts list: loads the stored hosts, opens a host for editing or a blank one for
 * adding, deletes hosts and restarts without sessions once a host is selected.
 */
class HostsListPresenter(
    private val getAllHosts: GetHostsAction,
    private val setHostAsSelectedUseCase: HostSearcher,
    private val deleteHostUseCase: HostListSource,
    private val navigator: HostsNavigator,
) : BasePresenter2<HostsPanelView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        view?.showLoadingView()
        getAllHosts.execute()
            .subscribeBy(onNext = ::showHosts, onError = { view?.showEmptyView() })
            .addTo(disposables)
    }

    fun edit(host: Host) {
        navigator.navigateToHostDetail(host)
    }

    fun delete(host: Host) {
        deleteHost(host)
    }

    fun deleteHost(host: Host) {
        deleteHostUseCase.fetchHosts(host)
            .subscribeBy(onNext = ::showHosts, onError = { view?.showEmptyView() })
            .addTo(disposables)
    }

    fun onAddClicked() {
        navigator.navigateToHostDetail(null)
    }

    fun onNukeClicked() {
        navigator.restartWithoutSessions()
    }

    private fun showHosts(hosts: List<Host>) {
        if (hosts.isEmpty()) view?.showEmptyView() else view?.renderHosts(hosts)
        // A selected host takes effect only after a restart without sessions.
        if (hosts.any { it.selected }) view?.showNukeButton()
    }
}
