/*
 * Drives a loyalty partner's detail screen, reusing the base presenter's state, navigation,
 * discount and unique-code handling while supplying how the detail is fetched. Opening a link goes
 * through the base class, and when the deeplink handler recognises it, the link is also tracked as
 * a payment-method selection.
 */
package app.loyalty.detail

import android.net.Uri
import analytics2.AnalyticsTracker
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics.loyalty.LoyaltyNavigator
import app.deeplink2.DeeplinkHandler
import app.loyalty.partners.LoyaltyPartnerBasePresenter
import app.presentation.navigation.UrlNavigator
import app.loyalty4.LoyaltyPartnerDetailSource
import app.loyalty4.PartnerUniqueCodeRepository
import app.util.TimerFactory
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import discounts.DiscountCodeSource
import loyalty.partner.ui.PartnerState
import scheduling.SchedulerProvider2 as SchedulerProvider
import io.reactivex.Single as a0_2

class LoyaltyDetailViewModel(
    initialState: PartnerState = PartnerState.Loading,
    loyaltyNavigator: LoyaltyNavigator,
    webNavigator: UrlNavigator,
    claimDiscount: DiscountCodeSource,
    threadScheduler: SchedulerProvider,
    claimUniquePartnerCode: PartnerUniqueCodeRepository,
    timeMachine: TimerFactory,
    private val getLoyaltyAllianceDetails: LoyaltyPartnerDetailSource,
    private val analyticsService: AnalyticsTracker,
    private val paymentMethodsURLParser: DeeplinkHandler,
) : LoyaltyPartnerBasePresenter(
    initialState,
    loyaltyNavigator,
    webNavigator,
    threadScheduler,
    claimDiscount,
    timeMachine,
    claimUniquePartnerCode,
) {

    /**
     * Loads the detail for the base class's current partner slug; fromPublisher emits the single
     * item and fails if the stream is empty or has more than one.
     */
    override fun fetchPartnerDetail(): a0_2<LoyaltyPartnerDetail> =
        a0_2.fromPublisher(getLoyaltyAllianceDetails.getPartnerDetail(currentPartnerSlug).toFlowable())

    override fun openLink(link: String) {
        super.openLink(link)
        if (link.isPaymentMethodsUrl()) {
            analyticsService.track(LoyaltyAnalyticsEvent.AlliancesSelectPaymentMethod)
        }
    }

    /**
     * A link counts as the payment-methods URL when the handler returns a non-null result for its
     * parsed Uri.
     */
    fun String.isPaymentMethodsUrl(): Boolean = paymentMethodsURLParser.handle(
        Uri.parse(this),
    ) != null
}
