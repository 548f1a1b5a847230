/*
 * Keeps the form in values, which each edit replaces and which the menu-enabled check re-reads.
 * When attached, it loads the host that HostsNavigator.navigateToHostDetail saved under
 * AdminHostDetailView::class. A menu click turns values into a Host and saves it, or updates it
 * under its previous name. Success goes back to the list; a DuplicatedNameException is shown on
 * the name field.
 */
package hostdetail

import admin.panel.HostEditor
import app.disposal.addTo
import app.imageloader.TextWrapper
import app.presentation.base.BasePresenter2
import com.cydaza.rider.domain.admin.DuplicatedNameException
import com.cydaza.rider.domain.admin.hostspanel.Host
import hostsnavigation.HostsNavigator
import io.reactivex.rxkotlin.subscribeBy
import viewstate.ViewStateReader

/**
 * Presenter of the host form: edits the host handed over in a HostDetailViewState, or adds a new
 * one when none was handed over, and goes back to the list once it is stored.
 */
class HostDetailPresenter(
    private val saveHostUseCase: HostEditor,
    private val viewStateLoader: ViewStateReader,
    private val navigator: HostsNavigator,
) : BasePresenter2<AdminHostDetailView>() {

    // The stored host being edited; null while adding a new one.
    private var editedHost: Host? = null

    /**
     * Each handler below swaps in a new value instead of changing this one.
     */
    private var values = HostDetailFormValues.empty()

    override fun onViewAttached() {
        super.onViewAttached()
        // If no state was saved, or its host is null, editedHost stays null and the form acts as
        // an add form.
        viewStateLoader.popViewState<HostDetailViewState>(AdminHostDetailView::class)?.host?.let { host ->
            editedHost = host
            // Copies the six host fields in the same order that toHost passes them back to Host.
            values = HostDetailFormValues(host.name, host.host, host.publicURL, host.oAuthClientId, host.statesSocketUrl, host.userAgent)
            view?.showHost(host)
        }
        // Runs whether or not a host was found, so the menu matches the loaded or the initial
        // values.
        updateMenu()
    }

    fun onNameChanged(value: String) {
        values = values.copy(name = value)
        updateMenu()
    }

    fun onHostChanged(value: String) {
        values = values.withHost(value)
        // The shown URLs come from toHost, so they reflect whatever withHost produced from the new
        // value.
        view?.showHostUrls(values.toHost())
        updateMenu()
    }

    fun onMenuClicked() {
        val host = values.toHost()
        // Captured before the subscription, so the branch below uses the host as it was when the
        // click happened.
        val previous = editedHost
        view?.showLoading()
        // The update is given the stored name from before editing, so a renamed host is passed
        // along with its old name.
        val save = if (previous == null) saveHostUseCase.saveHost(host) else saveHostUseCase.updateHost(host, previous.name)
        // Loading is hidden on both success and error. The subscription is added to disposables so
        // that it is released along with the presenter's other subscriptions.
        save.subscribeBy(
            onNext = {
                view?.hideLoading()
                navigator.navigateBack()
            },
            onError = { error ->
                view?.hideLoading()
                if (error is DuplicatedNameException) view?.showNameError(TextWrapper(error.message.orEmpty()))
                else view?.showUnknownError()
            }
        ).addTo(disposables)
    }

    private fun updateMenu() {
        // Both fields must hold a non-space character. For example, name "Staging" with host " "
        // leaves the menu disabled.
        view?.setMenuEnabled(values.name.isNotBlank() && values.host.isNotBlank())
    }

    /**
     * A new host comes out unselected and local, while an edited host keeps its stored selected
     * and isLocal flags.
     */
    private fun HostDetailFormValues.toHost(): Host =
        Host(name, host, publicURL, oAuthClientId, statesSocketUrl, userAgent,
            selected = editedHost?.selected ?: false, isLocal = editedHost?.isLocal ?: true)
}
