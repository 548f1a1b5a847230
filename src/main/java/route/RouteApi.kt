package route

/** RouteApi under the name the screens importing it from here use. */
typealias RouteApi = app.route.RouteApi
