/*
 * Presenter for the admin list shown without authentication. It requests the non-auth item set,
 * and the two auth-only entries throw IllegalStateException if they are clicked, so that set must
 * not contain them.
 */
package admin

import admin.panel.AdminFlagStore
import admin.panel.AdminListSource
import navigation.AdminRouter

class AdminListNoAuthPresenter(
    navigator: AdminRouter,
    getAdminItemsUseCase: AdminListSource,
    enabledAdminFlag: AdminFlagStore,
) : AdminListPresenter(navigator, getAdminItemsUseCase, enabledAdminFlag) {

    override var authRequired: Boolean = false

    override fun showTordaTro() {
        throw IllegalStateException("TordaTro require authentication")
    }

    override fun showLanneVik() {
        throw IllegalStateException("Selfie Verification require authentication")
    }
}
