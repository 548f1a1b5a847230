/*
 * Navigation actions support chat needs: open links, dial, open a destination, close.
 */
package app.web

import app.deeplink4.UrlLoadingResult.OpenDestination

interface SupportChatNavigation {

    fun openUrl(url: String)

    fun dialPhone(phoneNumber: String)

    fun openDestination(destination: OpenDestination.Destination)

    fun finish()
}
