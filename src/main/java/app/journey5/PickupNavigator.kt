/*
 * Handles navigation from the journey pickup. It opens the pickup image screen through the
 * activity navigator and forwards each UrlNavigator call unchanged to the wrapped web navigator.
 */
package app.journey5

import analytics2.AnalyticsEvent
import app.imageloader.TextWrapper
import app.presentation.navigation.Navigator2
import app.presentation.navigation.UrlNavigator
import com.cydaza.rider.presentation.pickup.PickupImageActivity

class PickupNavigator(
    private val activityNavigator: Navigator2,
    private val webNavigator: UrlNavigator,
) : UrlNavigator {

    /**
     * Both values go through PickupImageActivity.buildBundle, so that activity defines the keys of
     * the extras.
     */
    fun openPickupImage(imageUrl: String, stopName: String) {
        activityNavigator.navigateWithExtrasTo(
            PickupImageActivity::class.java,
            PickupImageActivity.buildBundle(
                imageUrl = imageUrl,
                stopName = stopName
            )
        )
    }

    override fun openExternalUrl(url: String) {
        webNavigator.openExternalUrl(url)
    }

    /**
     * All five arguments pass through in the same order, including the nullable title and
     * analytics events.
     */
    override fun openUrl(
        title: TextWrapper?,
        url: String,
        authenticated: Boolean,
        eventOnOpen: AnalyticsEvent?,
        eventOnClose: AnalyticsEvent?,
    ) {
        webNavigator.openUrl(title, url, authenticated, eventOnOpen, eventOnClose)
    }
}
