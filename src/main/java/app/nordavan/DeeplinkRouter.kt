/*
 * Any deeplink containing cheaper_estimation_alert becomes PriceWatcher; all others pass through
 * unchanged.
 */
package app.nordavan

object DeeplinkRouter {

    fun parseDeeplink(deeplink: String): DeeplinkAction = if (deeplink.contains("cheaper_estimation_alert")) {
        DeeplinkAction.PriceWatcher
    } else {
        DeeplinkAction.OpenDeeplink(deeplink)
    }
}
