/*
 * Presenter for the authenticated admin list. It asks the source for the auth-required item set
 * and sends the two auth-only entries to their router screens.
 */
package admin

import admin.panel.AdminFlagStore
import admin.panel.AdminListSource
import navigation.AdminRouter

class AdminListAuthPresenter(
    navigator: AdminRouter,
    getAdminItemsUseCase: AdminListSource,
    enabledAdminFlag: AdminFlagStore,
) : AdminListPresenter(navigator, getAdminItemsUseCase, enabledAdminFlag) {

    override var authRequired: Boolean = true

    override fun showTordaTro() {
        navigator.navigateToTordaTro()
    }

    override fun showLanneVik() {
        navigator.navigateToLanneVik()
    }
}
