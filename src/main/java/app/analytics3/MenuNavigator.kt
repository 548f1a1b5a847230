/*
 * Turns main-menu callbacks into navigation. Most callbacks start an activity through Navigator2,
 * and some attach an extras bundle built by the target activity's own factory. openUrl hands a
 * parsed Uri to AppLinkRouter, and the OrderCydaza destination changes trip state through
 * TravelStateNavigator instead of opening a screen. onMenuAction is the single dispatch point for
 * MenuDestination values and calls the helper methods below. The class keeps no mutable state, so
 * calls can arrive in any order. The one conditional route is openCredit, which asks
 * DevFeatureEnabledCheck which credit screen to use.
 */
package app.analytics3

import android.net.Uri
import app.applink2.AppLinkRouter
import authenticator.OnboardingEntry
import authenticator.OnboardingStep
import com.cydaza.rider.presentation.admin.AdminAuthActivity
import com.cydaza.rider.presentation.ixvorix.IxvoRixActivity
import com.cydaza.rider.presentation.consumption.MyConsumptionActivity
import com.cydaza.rider.presentation.invitations.InvitationsActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import com.cydaza.rider.presentation.my_account.MyAccountActivity
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity
import com.cydaza.rider.presentation.payment.credit.CreditHistoryNativeActivity
import com.cydaza.rider.presentation.payment.credit.CreditSource
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity
import app.features.DevFeature
import app.features.DevFeatureEnabledCheck
import app.journey.routing.TravelStateNavigator
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import menu.MenuDestination
import app.presentation.navigation.Navigator2
import app.alvalin.TripUiState
import app.onboarding2.TrackingEvent
import tos.Section
import viewstate.ViewStateSink

/**
 * Implements MainMenuCallback, so the menu calls into these overrides, while the helpers in the
 * lower region are reused by onMenuAction.
 */
internal class MenuNavigator(
    private val activityNavigator: Navigator2,
    private val travelStateNavigator: TravelStateNavigator,
    private val appRouter: AppLinkRouter,
    private val viewStateSaver: ViewStateSink,
    private val getDevFeatureUseCase: DevFeatureEnabledCheck
) : MainMenuCallback {

    // region app

    override fun onAccountSwitched() {
        // Switching account opens nothing new: it only pops the current screen.
        activityNavigator.goBack()
    }

    override fun openUrl(url: String) {
        // Uri.parse does not validate its input, so a malformed url still reaches AppLinkRouter,
        // which decides what happens with it.
        appRouter.routeInternally(Uri.parse(url))
    }

    override fun openWorkProfile(startFromCreation: Boolean) {
        // The extras are built by WorkProfileActivity.createBundle, so the receiving screen owns
        // how startFromCreation is stored.
        val bundle = WorkProfileActivity.createBundle(startFromCreation)
        activityNavigator.navigateWithExtrasTo(WorkProfileActivity::class.java, bundle)
    }

    override fun openCredit() {
        // The DevFeature.Credit flag is read on every call, so toggling it takes effect on
        // the next retry. Both screens get MENU as the source.
        if (isNativeCreditHistoryEnabled()) {
            activityNavigator.navigateWithExtrasTo(
                CreditHistoryNativeActivity::class.java,
                CreditHistoryNativeActivity.createBundle(CreditSource.MENU)
            )
        } else {
            activityNavigator.navigateWithExtrasTo(
                CreditHistoryActivity::class.java,
                CreditHistoryActivity.toBundle(CreditSource.MENU)
            )
        }
    }

    /**
     * Each destination maps to one helper. Credit, Safety, OpenWorkProfile and Activity do nothing
     * here; their screens are reached through the separate openCredit, openSafety and
     * openWorkProfile callbacks.
     */
    override fun onMenuAction(action: MenuDestination) {
        when (action) {
            is MenuDestination.MyAccount -> openMyAccount()
            is MenuDestination.Admin -> openAdminAuth()
            is MenuDestination.IxvoRix -> openIxvoRix()
            is MenuDestination.Credit -> {
                // Nothing to open for this action
            }
            is MenuDestination.Invitations -> openInvitations()

            is MenuDestination.Loyalty -> openLoyaltyLevel()

            is MenuDestination.MyConsumption -> openMyConsumption()
            is MenuDestination.OrderCydaza -> resetTravelState()
            is MenuDestination.Payment -> openPayment()
            is MenuDestination.Safety -> {
                // Nothing to open for this action
            }
            is MenuDestination.OpenWorkProfile -> {
                // Nothing to open for this action
            }
            is MenuDestination.Activity -> {
                // Nothing to open for this action
            }
        }
    }

    override fun openOnboarding(firstStep: OnboardingStep, source: OnboardingEntry) {
        // Both arguments go to startAuthentication unchanged; this class does not check which step
        // or entry is used.
        activityNavigator.startAuthentication(firstStep, source)
    }

    override fun openSafety() {
        // SafetyActivity is opened with no extras.
        activityNavigator.navigateTo(SafetyActivity::class.java)
    }

    override fun openRalroLor(service: Section, source: TrackingEvent, code: Int?) {
        // Only service and source go into the bundle. The nullable code is passed to
        // navigateWithExtrasTo separately and as given.
        val bundle = RalroLorActivity.createBundle(service, source)
        activityNavigator.navigateWithExtrasTo(
            RalroLorActivity::class.java, bundle, code
        )
    }

    // endregion

    // region helpers

    fun openAdminAuth() {
        activityNavigator.navigateTo(AdminAuthActivity::class.java)
    }

    fun openIxvoRix() {
        activityNavigator.navigateTo(IxvoRixActivity::class.java)
    }

    fun openInvitations() {
        activityNavigator.navigateTo(InvitationsActivity::class.java)
    }

    fun openLoyaltyLevel() {
        // Among the helpers, only the loyalty screen gets extras: it is tagged with
        // LoyaltySource.MENU so the screen knows it was opened from the menu.
        val bundle = LoyaltyCurrentLevelActivity.createBundle(LoyaltyAnalyticsEvent.LoyaltySource.MENU)
        activityNavigator.navigateWithExtrasTo(LoyaltyCurrentLevelActivity::class.java, bundle)
    }

    fun openMyAccount() {
        activityNavigator.navigateTo(MyAccountActivity::class.java)
    }

    fun openMyConsumption() {
        activityNavigator.navigateTo(MyConsumptionActivity::class.java)
    }

    fun openPayment() {
        activityNavigator.navigateTo(PaymentActivity::class.java)
    }

    /**
     * Has no caching. A true result makes openCredit open CreditHistoryNativeActivity; false falls
     * back to CreditHistoryActivity.
     */
    fun isNativeCreditHistoryEnabled() = getDevFeatureUseCase.isEnabled(DevFeature.Credit)

    fun resetTravelState() {
        // OrderCydaza opens no screen. It moves the trip state back to HomeState.
        travelStateNavigator.navigateTo(TripUiState.HomeState)
    }

    // endregion
}
