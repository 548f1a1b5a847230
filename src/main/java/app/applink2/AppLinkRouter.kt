/*
 * Entry points for routing incoming links; routeInternally keeps the back stack unless told
 * otherwise.
 */
package app.applink2

import android.net.Uri
import app.applink.AppLinkState

interface AppLinkRouter {

    fun handleUri(uri: Uri)

    fun handleAppLinkState(appLinkState: AppLinkState)

    fun routeInternally(uri: Uri, keepBackStack: Boolean = true)

    fun routeAppLinkState(appLinkState: AppLinkState)
}
