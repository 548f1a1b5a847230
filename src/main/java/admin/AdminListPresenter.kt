/*
 * Shared logic for both admin lists. loadItems fetches items for the subclass's authRequired value
 * and pushes them to the attached view. onItemClicked maps each item type to a router screen, a
 * flag toggle or a subclass hook. Toggling a flag writes the store and then reloads, so the list
 * always reflects the stored state.
 */
package admin

import admin.panel.AdminFlagStore
import admin.panel.AdminListSource
import admin2.AdminFlagType
import admin2.AdminItem
import admin2.AdminItemType
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import navigation.AdminRouter

abstract class AdminListPresenter(
    protected val navigator: AdminRouter,
    protected val getAdminItemsUseCase: AdminListSource,
    protected val enabledAdminFlag: AdminFlagStore,
): BasePresenter2<AdminListView>() {

    abstract var authRequired: Boolean

    abstract fun showTordaTro()

    abstract fun showLanneVik()

    /**
     * Each call adds a new subscription to disposables, including the reload after every flag
     * toggle. Errors leave the current list as it is.
     */
    fun loadItems() {
        getAdminItemsUseCase.fetchAdminList(authRequired)
            .subscribe(
                { items -> this.deliverItems(items) },
                { ignoreError(it) }
            ).addTo(disposables)
    }

    fun onItemClicked(item: AdminItem) {
        when (item.type) {
            AdminItemType.FeatureFlag -> navigator.navigateToFeatureFlags()
            AdminItemType.Experiments -> navigator.navigateToExperiments()
            AdminItemType.AnalyticsEvents -> navigator.navigateToAnalyticsEvents()
            AdminItemType.HostsPanel -> navigator.navigateToHostsPanel()
            AdminItemType.LogsPanel -> navigator.navigateToLogsPanel()
            AdminItemType.FirebaseDeviceToken -> navigator.navigateToFirebaseDeviceToken()
            AdminItemType.RemoteSettings -> navigator.navigateToRemoteSettings()
            AdminItemType.ForceNextConfirmPickup ->  toggleAdminFlag(AdminFlagType.ForceNextConfirmPickup)
            AdminItemType.ForcePolling -> toggleAdminFlag(AdminFlagType.ForcePolling)
            AdminItemType.DevFeature -> navigator.navigateToDevFeature()
            AdminItemType.Typography -> navigator.navigateToTypography()
            // These two entries depend on the subclass: the auth presenter navigates, and the
            // no-auth presenter throws.
            AdminItemType.ZenratroExperience -> showTordaTro()
            AdminItemType.IncodeExperience -> showLanneVik()
            AdminItemType.EnableApiErrors -> toggleAdminFlag(AdminFlagType.EnableApiErrors)
            AdminItemType.UIComponents -> navigator.navigateToUIComponents()
            AdminItemType.RiderMiniGame -> navigator.navigateToRiderMiniGame()
        }
    }

    /**
     * Reads the stored flag, writes its negation and then reloads. For example, if ForcePolling is
     * enabled, it is stored as false and a fresh list is requested.
     */
    private fun toggleAdminFlag(adminFlagType: AdminFlagType) {
        val newState = !enabledAdminFlag.isFlagEnabled(adminFlagType)
        enabledAdminFlag.setFlag(adminFlagType, newState)

        loadItems()
    }

    private fun deliverItems(it: List<AdminItem>) {
        // Results that arrive while no view is attached are dropped.
        view?.showItems(it)
    }

    private fun ignoreError(it: Throwable?) {
        // loading errors are ignored
    }
}
