package loyaltynavigation

import app.presentation.navigation.Navigator2

/**
 * Pages open outside the app; the linking screen stays open.
 */
class LoyaltyNavigatorImpl(private val activityNavigator: Navigator2) : LoyaltyNavigator {

    override fun goToPage(url: String) {
        activityNavigator.openExternalLink(url)
    }
}
