/*
 * Implements ServiceNavigator by launching activities through the injected ActivityNavigator. Each
 * call builds an extras bundle with the target activity's createBundle and passes it along with
 * the activity class.
 */
package rt

import tos.Section as ServiceType
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.presentation.navigation.ActivityNavigator
import app.onboarding2.TrackingEvent as OnboardingAccessSource

class ActivityServiceNavigator(
    private val activityNavigator: ActivityNavigator
) : ServiceNavigator {

  override fun openRalroLor(serviceType: ServiceType) {
    // The access source is always CATEGORY_BAR_TAP here, whoever calls this, so only serviceType
    // varies.
    val bundle = RalroLorActivity.createBundle(
        serviceType,
        OnboardingAccessSource.CATEGORY_BAR_TAP
    )
    activityNavigator.navigateWithExtrasTo(
        RalroLorActivity::class.java,
        bundle
    )
  }

  override fun openLoyaltyLevel() {
    activityNavigator.navigateWithExtrasTo(
        LoyaltyCurrentLevelActivity::class.java,
        LoyaltyCurrentLevelActivity.createBundle(LoyaltyAnalyticsEvent.LoyaltySource.HOME)
    )
  }

}
