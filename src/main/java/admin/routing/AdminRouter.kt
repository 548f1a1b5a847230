package admin.routing

/** AdminRouter under the name the screens importing it from here use. */
typealias AdminRouter = navigation.AdminRouter
