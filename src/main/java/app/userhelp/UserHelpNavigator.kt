/*
 * Actions the help presenter asks for: open a URL, dial a number, show a destination, or close the
 * screen.
 */
package app.userhelp

import app.deeplink4.UrlLoadingResult

interface UserHelpNavigator {
    fun openUrl(url: String)

    fun dialPhone(phoneNumber: String)

    fun openDestination(destination: UrlLoadingResult.OpenDestination.Destination)

    fun finish()
}
