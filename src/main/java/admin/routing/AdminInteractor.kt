package admin.routing

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView

/**
 * The admin activity's own presenter: once the activity is up it shows the panel's list.
 */
open class AdminInteractor(private val adminNavigator: AdminRouter) : BasePresenter2<StatefulView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        adminNavigator.navigateToAdminList()
    }
}
