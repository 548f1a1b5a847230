/*
 * Implements CreditNavigator by forwarding each call to one of three injected collaborators: the
 * activity navigator, the app-link router, or the web URL navigator. The class keeps no state of
 * its own, and every method is a single delegation, so call order matters only to the navigators
 * themselves.
 */
package app.payment.credit

import android.net.Uri
import android.os.Bundle

import com.cydaza.rider.presentation.payment.credit.AddCreditCodeActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity

import app.presentation.navigation.ActivityNavigator
import app.presentation.navigation.UrlNavigator

import tos.Section
import app.onboarding2.TrackingEvent

import app.applink2.AppLinkRouter

class CreditCodeNavigator constructor(
    private val activityNavigator: ActivityNavigator,
    private val appRouter: AppLinkRouter,
    private val webNavigator: UrlNavigator
) : CreditNavigator {
    /**
     * Starts AddCreditCodeActivity, passing 25 to navigateTo unchanged.
     */
    override fun showOnboarding() {
        activityNavigator.navigateTo(AddCreditCodeActivity::class.java, 25)
    }

    /**
     * Opens a fixed help-center web URL through the web navigator; no activity is started here.
     */
    override fun showAddCode() {
        webNavigator.openUrl(url = "https://help.rideapp.example/hc/articles/11098510199570?open=blank")
    }

    override fun openUrl(url: String) {
        // Parses the string as a Uri and hands it to the app-link router.
        appRouter.routeInternally(uri = Uri.parse(url))
    }

    /**
     * The section and tracking source are packed into RalroLorActivity's own bundle before the
     * launch with 23.
     */
    override fun openService(serviceType: Section, source: TrackingEvent) {
        // The bundle is passed to navigateWithExtrasTo unchanged.
        val options: Bundle? = RalroLorActivity.createBundle(serviceType = serviceType, source = source)
        activityNavigator.navigateWithExtrasTo(RalroLorActivity::class.java, options, 23)
    }

    /**
     * Moves to the journey screen through the navigator's method that clears the back stack.
     */
    override fun showJourney() {
        activityNavigator.goToJourneyActivityClearingBackStack()
    }

    override fun goBack() {
        activityNavigator.goBack()
    }
}
