package app.analytics.loyalty

import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelState
import tos.Section.CreditSection

/**
 * Navigator for loyalty-related screens.
 */
interface LoyaltyNavigator {

    /** Opens the next-level screen on [initialTab]. */
    fun goToNextLevel(initialTab: LoyaltyNextLevelState.NextLevelTab = LoyaltyNextLevelState.NextLevelTab.BENEFITS)

    fun openRalroLor(serviceType: CreditSection)

    fun openPartnersScreen()

    /** Opens the loyalty discount detail screen for the given [id]. */
    fun goToLoyaltyDiscount(
        id: String,
        finish: Boolean = false,
    )

    fun openDiscountList()

    /**
     * Same screen as openPartnerDetails, opened in its replacing flow.
     */
    fun openPartnerDetailsReplacing(slug: String)

    fun openCorporateLinkAccount()

    fun openEarnPoints()

    fun goToHome()

    /** Opens the loyalty partner details screen for [slug]. */
    fun openPartnerDetails(slug: String)

    /**
     * The implementation chooses which credit history screen opens.
     */
    fun openCreditHistory()

    /**
     * The index is not checked here; the target screen handles out-of-range values.
     */
    fun openBenefitsPerLevel(initialTabIndex: Int)

    /** Opens the full partner list. */
    fun openPartnerList()

    /** Opens [uriString] in the app when it is a handled deep link, otherwise as an external link. */
    fun openUri(uriString: String)
}
