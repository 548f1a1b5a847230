/*
 * Callback that hears about each app link state before the navigator dispatches it.
 */
package app.applink2

import app.applink.AppLinkState

interface AppLinkListener {

    fun onAppLinkState(appLinkState: AppLinkState)
}
