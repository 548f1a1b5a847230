package admin.navigation

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import admin.routing.AdminRouter

/**
 * Presenter of the admin screen that only navigates; its destinations come from the AdminRouter.
 */
class AdminNavigationPresenter(val adminNavigator: AdminRouter) : BasePresenter2<StatefulView>()
