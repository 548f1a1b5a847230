/*
 * A route is picked by matching its path, then builds a destination from the query parameters.
 */
package app.deeplink2

import applink.AppLinkViewState

internal interface DeeplinkRoute {
    val path: String
    fun toDestination(params: Map<String, String?>): AppLinkViewState?
}
