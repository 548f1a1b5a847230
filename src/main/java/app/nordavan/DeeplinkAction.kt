/*
 * Models the two outcomes of routing a deeplink string.
 */
package app.nordavan

sealed class DeeplinkAction {
    data object PriceWatcher : DeeplinkAction()
    data class OpenDeeplink(val deeplink: String) : DeeplinkAction()
}
