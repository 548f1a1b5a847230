package admin.routing

/** The admin activity's presenter, as the panel opened without a session names it. */
class AdminNavigator(adminNavigator: AdminRouter) : AdminInteractor(adminNavigator)
