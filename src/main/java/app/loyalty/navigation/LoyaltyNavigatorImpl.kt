/*
 * Turns a loyalty action into a screen change. The None case does nothing, the Loyalty case opens
 * the partners activity through the activity navigator, and a WebLink opens its URL through the
 * URL navigator.
 */
package app.loyalty.navigation

import app.presentation.navigation.Navigator
import app.presentation.navigation.UrlNavigator
import com.cydaza.rider.presentation.loyalty.partners.LoyaltyPartnersActivity
import loyalty4.LoyaltyAction

internal class LoyaltyNavigatorImpl(
    private val activityNavigator: Navigator,
    private val webNavigator: UrlNavigator,
) : LoyaltyNavigator {

    /**
     * Every branch yields Unit, so the expression matches the interface's return type.
     */
    override fun navigate(target: LoyaltyAction) = when (target) {
        is LoyaltyAction.None -> Unit
        is LoyaltyAction.Loyalty -> activityNavigator.navigateWithExtrasTo(
            newActivity = LoyaltyPartnersActivity::class.java,
            extras = LoyaltyPartnersActivity.createArguments(true),
        )
        is LoyaltyAction.WebLink -> webNavigator.openUrl(url = target.url)
    }
}
