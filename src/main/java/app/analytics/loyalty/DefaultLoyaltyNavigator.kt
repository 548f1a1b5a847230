/*
 * Turns loyalty navigation requests into activity launches through Navigator2, building each
 * screen's extras with that activity's own builder. Two calls branch at runtime. openCreditHistory
 * picks the native or legacy credit history screen from the Credit dev feature. openUri sends
 * links that the deep-link resolver accepts to the in-app router and all others to the external
 * link opener. openEarnPoints reuses goToNextLevel, and the class keeps no state beyond its four
 * injected collaborators.
 */
package app.analytics.loyalty

import android.net.Uri
import app.applink2.AppLinkRouter
import app.deeplink.DeepLinkResolver
import app.features.DevFeature
import app.features.DevFeatureEnabledCheck
import app.onboarding2.TrackingEvent
import app.presentation.navigation.Navigator2
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.benefits.LoyaltyBenefitsPerLevelActivity
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountActivity
import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailActivity
import com.cydaza.rider.presentation.loyalty.discountList.LoyaltyDiscountListActivity
import com.cydaza.rider.presentation.loyalty.partnerDetails.LoyaltyPartnerDetailsActivity
import com.cydaza.rider.presentation.loyalty.partners.LoyaltyPartnersActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelState
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity
import com.cydaza.rider.presentation.payment.credit.CreditHistoryNativeActivity
import com.cydaza.rider.presentation.payment.credit.CreditSource
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import tos.Section.CreditSection

/**
 * Default implementation of [LoyaltyNavigator] that uses [Navigator2] to launch loyalty activities.
 */
class DefaultLoyaltyNavigator(
    private val activityNavigator: Navigator2,
    private val appRouter: AppLinkRouter,
    private val deepLinkParser: DeepLinkResolver,
    private val getDevFeatureUseCase: DevFeatureEnabledCheck,
) : LoyaltyNavigator {

    /**
     * Passes the tab's index rather than the enum, so the screen receives a plain Int.
     */
    override fun goToNextLevel(initialTab: LoyaltyNextLevelState.NextLevelTab) {
        // Opens with a vertical slide-in and no exit animation; openEarnPoints gets the same
        // animations.
        activityNavigator.navigateWithExtrasTo(
            LoyaltyNextLevelActivity::class.java,
            LoyaltyNextLevelActivity.buildArguments(initialTab.index),
            animationIn = R.anim.push_slide_in_vertical,
            animationOut = R.anim.no_animation,
        )
    }

    override fun openRalroLor(serviceType: CreditSection) {
        // Launched for a result under request code 23, with the source fixed to LOYALTY_TAP.
        activityNavigator.navigateWithExtrasTo(
            RalroLorActivity::class.java,
            RalroLorActivity.createBundle(
                serviceType = serviceType,
                source = TrackingEvent.LOYALTY_TAP,
            ),
            requestCode = 23,
        )
    }

    /**
     * Passes isAlliance = true. openPartnerList opens the same activity with no arguments.
     */
    override fun openPartnersScreen() {
        activityNavigator.navigateWithExtrasTo(
            LoyaltyPartnersActivity::class.java,
            LoyaltyPartnersActivity.createArguments(isAlliance = true),
        )
    }

    /**
     * finish only chooses between navigateWithExtrasAndFinish and navigateWithExtrasTo; both
     * branches build the same arguments from id.
     */
    override fun goToLoyaltyDiscount(id: String, finish: Boolean) {
        if (finish) {
            activityNavigator.navigateWithExtrasAndFinish(
                LoyaltyDiscountDetailActivity::class.java,
                LoyaltyDiscountDetailActivity.createArguments(id),
            )
        } else {
            activityNavigator.navigateWithExtrasTo(
                LoyaltyDiscountDetailActivity::class.java,
                LoyaltyDiscountDetailActivity.createArguments(id),
            )
        }
    }

    override fun openDiscountList() {
        // No extras are passed, so the list screen starts from its own defaults.
        activityNavigator.navigateTo(LoyaltyDiscountListActivity::class.java)
    }

    /**
     * Same activity and slug as openPartnerDetails, with isAlliance also set.
     */
    override fun openPartnerDetailsReplacing(slug: String) {
        activityNavigator.navigateWithExtrasTo(
            LoyaltyPartnerDetailsActivity::class.java,
            LoyaltyPartnerDetailsActivity.buildArguments(
                partnerSlug = slug,
                isAlliance = true,
            ),
        )
    }

    override fun openCorporateLinkAccount() {
        // Launched with no extras.
        activityNavigator.navigateTo(CorporateLinkAccountActivity::class.java)
    }

    override fun openEarnPoints() {
        // Same as calling goToNextLevel with the EARN_POINTS tab, so any change there also applies
        // here.
        goToNextLevel(LoyaltyNextLevelState.NextLevelTab.EARN_POINTS)
    }

    override fun goToHome() {
        // Delegates entirely to Navigator2; this class does not touch the back stack itself.
        activityNavigator.goToJourneyActivityClearingBackStack()
    }

    override fun openPartnerDetails(slug: String) {
        // isAlliance is omitted, so the screen gets buildArguments' default for it, unlike
        // openPartnerDetailsReplacing.
        activityNavigator.navigateWithExtrasTo(
            LoyaltyPartnerDetailsActivity::class.java,
            LoyaltyPartnerDetailsActivity.buildArguments(
                partnerSlug = slug,
            ),
        )
    }

    override fun openCreditHistory() {
        // The dev feature is read on every call, so a toggle takes effect the next time the screen
        // is opened.
        if (isNativeCreditEnabled()) {
            // Both branches pass CreditSource.LOYALTY, but through differently named bundle
            // builders of two separate activities.
            activityNavigator.navigateWithExtrasTo(
                CreditHistoryNativeActivity::class.java,
                CreditHistoryNativeActivity.createBundle(
                    source = CreditSource.LOYALTY,
                ),
            )
        } else {
            activityNavigator.navigateWithExtrasTo(
                CreditHistoryActivity::class.java,
                CreditHistoryActivity.toBundle(
                    source = CreditSource.LOYALTY,
                ),
            )
        }
    }

    override fun openBenefitsPerLevel(initialTabIndex: Int) {
        // The index is forwarded unchecked; its valid range depends on the tabs of the benefits
        // screen.
        activityNavigator.navigateWithExtrasTo(
            LoyaltyBenefitsPerLevelActivity::class.java,
            LoyaltyBenefitsPerLevelActivity.buildArguments(initialTabIndex),
        )
    }

    override fun openPartnerList() {
        // Same activity as openPartnersScreen but with no extras at all.
        activityNavigator.navigateTo(LoyaltyPartnersActivity::class.java)
    }

    override fun openUri(uriString: String) {
        // The parsed Uri is used only for the canHandle check; routing parses the string again and
        // the external path gets the raw string.
        val uri = Uri.parse(uriString)
        // A when on Boolean covers both cases, so every URI takes exactly one of the two routes.
        when (deepLinkParser.canHandle(uri)) {
            true -> appRouter.routeInternally(Uri.parse(uriString))
            // The second argument is false on every external open from this navigator.
            false -> activityNavigator.openExternalLink(uriString, false)
        }
    }

    /**
     * Not part of LoyaltyNavigator; each call asks DevFeatureEnabledCheck afresh for
     * DevFeature.Credit.
     */
    fun isNativeCreditEnabled(): Boolean =
        getDevFeatureUseCase.isEnabled(DevFeature.Credit)
}
