/*
 * Implements UrlNavigator by forwarding both URL methods unchanged to webNavigator. It adds two
 * methods that go through activityNavigator instead: one opens PickupImageActivity with extras
 * from that activity's buildBundle, and the other sends an SMS with a TextWrapper body.
 */
package arrived

import analytics2.AnalyticsEvent
import app.presentation.navigation.Navigator2
import app.presentation.navigation.UrlNavigator
import com.cydaza.rider.presentation.pickup.PickupImageActivity
import app.imageloader.TextWrapper

class PickupNavigator(
    private val activityNavigator: Navigator2,
    private val webNavigator: UrlNavigator,
) : UrlNavigator {

    override fun openExternalUrl(url: String) {
        webNavigator.openExternalUrl(url)
    }

    override fun openUrl(
        title: TextWrapper?,
        url: String,
        authenticated: Boolean,
        eventOnOpen: AnalyticsEvent?,
        eventOnClose: AnalyticsEvent?
    ) {
        webNavigator.openUrl(
            title,
            url,
            authenticated,
            eventOnOpen,
            eventOnClose
        )
    }

    fun openPickupImage(imageUrl: String, stopName: String) {
        // The extras are built by PickupImageActivity itself rather than here, so this class holds
        // no key names and passes both values through as given.
        val bundle = PickupImageActivity.buildBundle(imageUrl, stopName)
        activityNavigator.navigateWithExtrasTo(PickupImageActivity::class.java, bundle)
    }

    fun sendSms(phone: String, body: TextWrapper) {
        activityNavigator.sendSms(phone, body)
    }
}
