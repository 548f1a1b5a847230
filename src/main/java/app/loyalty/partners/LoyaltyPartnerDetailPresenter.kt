/*
 * Concrete partner detail presenter that loads details from PartnerDetailRepository by the current
 * slug. It tracks an analytics event before delegating a slug change or any of four taps to the
 * base presenter. Each event carries the user's loyalty level, which is fetched anew for every
 * event.
 */
package app.loyalty.partners

import analytics2.AnalyticsTracker
import discounts.DiscountCodeSource
import disposal.ignore
import logging3.loggerOf
import app.analytics.loyalty.AnalyticsLevel
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics.loyalty.LoyaltyNavigator
import app.loyalty3.LoyaltyLevelSource
import app.loyalty4.PartnerDetailRepository
import app.loyalty4.PartnerUniqueCodeRepository
import app.presentation.navigation.UrlNavigator
import io.reactivex.rxkotlin.subscribeBy as h
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import loyalty.partner.ui.PartnerState
import app.util.TimerFactory

class LoyaltyPartnerDetailPresenter(
    initialState: PartnerState = PartnerState.Loading,
    loyaltyNavigator: LoyaltyNavigator,
    webNavigator: UrlNavigator,
    claimDiscount: DiscountCodeSource,
    claimUniquePartnerCode: PartnerUniqueCodeRepository,
    timeMachine: TimerFactory,
    private val getLoyaltyPartnerDetails: PartnerDetailRepository,
    private val analyticsService: AnalyticsTracker,
    private val getLoyaltyAnalyticsLevel: LoyaltyLevelSource,
    private val threadScheduler: SchedulerProvider2,
) :
    LoyaltyPartnerBasePresenter(initialState,
        loyaltyNavigator,
        webNavigator,
        threadScheduler,
        claimDiscount,
        timeMachine,
        claimUniquePartnerCode) {

    /**
     * Reads the slug the base stored in setPartnerSlug, so the fetch matches the most recently set
     * slug.
     */
    override fun fetchPartnerDetail() =
        getLoyaltyPartnerDetails.fetchPartnerDetail(slug = currentPartnerSlug)

    override fun setPartnerSlug(partnerSlug: String) {
        // Captures the parameter, so the view event names the new slug however the level lookup is
        // timed against super.setPartnerSlug.
        dispatchState { level ->
            LoyaltyAnalyticsEvent.PartnershipsBenefitViewEvent(analyticsLevel = level, partnerSlug = partnerSlug)
        }
        super.setPartnerSlug(partnerSlug)
    }

    override fun onActionClicked() {
        // These lambdas read currentPartnerSlug only when the level arrives, so they report the
        // slug current at that moment.
        dispatchState {
            LoyaltyAnalyticsEvent.PartnershipsBenefitTapEvent(analyticsLevel = it,
                partnerSlug = currentPartnerSlug)
        }
        super.onActionClicked()
    }

    override fun onClaimClicked() {
        dispatchState {
            LoyaltyAnalyticsEvent.PartnershipsBenefitTapCodeGenerationEvent(analyticsLevel = it,
                partnerSlug = currentPartnerSlug)
        }
        super.onClaimClicked()
    }

    override fun onCodeClicked() {
        dispatchState {
            LoyaltyAnalyticsEvent.PartnershipsBenefitTapCodeEvent(analyticsLevel = it,
                partnerSlug = currentPartnerSlug)
        }
        super.onCodeClicked()
    }

    // Tracks the event built for the user's current loyalty level
    private fun dispatchState(block: (AnalyticsLevel) -> LoyaltyAnalyticsEvent) {
        // Tracking happens in the success callback, so a failed level lookup only logs an error
        // and the event is dropped. The base action runs either way, since it does not wait on
        // this lookup.
        getLoyaltyAnalyticsLevel.execute()
            .applySchedulersSingle(threadScheduler)
            .h({ loggerOf(this).error(it, "Error fetching tier") },
                { analyticsLevel -> analyticsService.track(block(analyticsLevel)) })
            .ignore()
    }
}
