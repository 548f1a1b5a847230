/*
 * Supplies the partners list for the loyalty partners screen and sends the screen's view and tap
 * analytics, each tagged with the user's tier. Partners are fetched through the base class's load
 * cycle and wrapped with localized title and subtitle texts. showPartners then turns them into
 * content or error state. Every tier lookup goes through one lazily built, cached Single, so all
 * analytics events from this view model share a single tier fetch.
 */
package app.loyalty.partners2

import analytics2.AnalyticsTracker
import app.analytics.loyalty.AnalyticsLevel
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics.loyalty.LoyaltyNavigator
import app.disposal.ignore
import app.loyalty3.LoyaltyLevelSource
import app.loyalty.partners.state.LoyaltyPartnersState
import app.loyalty4.PartnerListSource
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerEntry
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import logging.loggerOf
import scheduling.SchedulerProvider
import scheduling.applySchedulersSingle

/**
 * Loads the loyalty partners list and tracks partner analytics with the user's cached tier.
 */
class DefaultLoyaltyPartnersViewModel(
    initialState: LoyaltyPartnersState = LoyaltyPartnersState.LoadingState,
    private val getLoyaltyPartners: PartnerListSource,
    private val navigator: LoyaltyNavigator,
    private val analyticsService: AnalyticsTracker,
    private val getLoyaltyAnalyticsLevel: LoyaltyLevelSource,
    private val threadScheduler: SchedulerProvider,
    private val resourcesProvider: StringProvider,
) : LoyaltyPartnersViewModel(
    initialState = initialState,
    threadScheduler = threadScheduler,
) {
    /**
     * Built on first access, so the tier source is not queried until the first analytics event.
     * Because the Single is cached, later events replay the same level, or the same error, without
     * fetching again.
     */
    private val tierLevels: Single<AnalyticsLevel> by lazy { loadCachedTiers() }

    /**
     * Called by the base class on every start and refresh. The raw entry list is wrapped with
     * localized texts before showPartners decides which state to show.
     */
    override fun fetchPartners(): Single<LoyaltyPartners> =
        getLoyaltyPartners.execute()
            .map { buildPartners(it) }

    /**
     * The view event is subscribed before super.onStart begins the partner load. The two run
     * independently, so the event is sent whether or not the partners load.
     */
    override fun onStart() {
        trackTierAnalytics(::toTierLoadedState)
        super.onStart()
    }

    /**
     * Navigation does not wait for the tier. The tap event is sent once the cached level arrives,
     * which can be after the details screen has opened.
     */
    override fun openPartner(partnerSlug: String) {
        trackTierAnalytics { toPartnerLoadedState(partnerSlug = partnerSlug, it = it) }
        navigator.openPartnerDetails(partnerSlug)
    }

    override fun showPartners(partners: LoyaltyPartners) {
        // A null list and an empty list are both treated as failure; for example, an empty list
        // logs a warning and shows ErrorState. This check is what allows toLoadedState to assert
        // that the list is non-null.
        if (partners.list.isNullOrEmpty().not()) {
            updateState { toLoadedState(partners) }
        } else {
            loggerOf(this).warn("No loyalty partners found")
            updateState { toEmptyErrorState(it) }
        }
    }

    /**
     * Retrieves the cached tier analytics level.
     *
     * @return A [Single] containing the [AnalyticsLevel] of the tier.
     */
    fun getCachedTiers(): Single<AnalyticsLevel> = tierLevels

    private fun loadCachedTiers() =
        getLoyaltyAnalyticsLevel.execute()
            .cache()
            .applySchedulersSingle(scheduler = threadScheduler)

    /**
     * Title and subtitle come from string resources, so the header text does not depend on what
     * the partner source returns.
     */
    private fun buildPartners(
        list: List<LoyaltyPartnerEntry>,
    ): LoyaltyPartners =
        LoyaltyPartners(
            title = resourcesProvider.getString(R.string.loyalty_program_partnerships),
            subtitle = resourcesProvider.getString(R.string.loyalty_program_partnerships_subtitle),
            list = list,
            null,
        )

    private fun toTierLoadedState(it: AnalyticsLevel) =
        LoyaltyAnalyticsEvent.PartnershipsViewEvent(analyticsLevel = it)

    private fun toPartnerLoadedState(partnerSlug: String, it: AnalyticsLevel) =
        LoyaltyAnalyticsEvent.PartnershipsTapEvent(analyticsLevel = it, partnerSlug = partnerSlug)

    private fun toLoadedState(
        partners: LoyaltyPartners,
    ): LoyaltyPartnersState =
        LoyaltyPartnersState.ContentState(
            title = partners.title,
            partnersSubtitle = partners.subtitle,
            partnersList = partners.list!!.toPartnerItems(),
        )

    /**
     * The current state is ignored, so any state becomes ErrorState.
     */
    private fun toEmptyErrorState(it: LoyaltyPartnersState) = LoyaltyPartnersState.ErrorState

    /**
     * Errors from the tier fetch are only logged. A failed lookup drops that analytics event and
     * leaves the screen state untouched.
     */
    private fun trackTierAnalytics(block: (AnalyticsLevel) -> LoyaltyAnalyticsEvent) {
        getCachedTiers().subscribeBy(onError = ::logFetchError) {
            sendTierAnalytics(block, it)
        }.ignore()
    }

    /**
     * Logs an error encountered while fetching the tier.
     *
     * @param it The [Throwable] caused by the error.
     */
    private fun logFetchError(it: Throwable) {
        loggerOf(this).error(it, "Error fetching tier")
    }

    /**
     * Sends analytics for tier-related actions based on the provided block and analytics level.
     *
     * @param block A function to transform the [AnalyticsLevel] into a [LoyaltyAnalyticsEvent].
     * @param analyticsLevel The analytics level of the tier.
     */
    private fun sendTierAnalytics(
        block: (AnalyticsLevel) -> LoyaltyAnalyticsEvent,
        analyticsLevel: AnalyticsLevel,
    ) {
        analyticsService.track(block(analyticsLevel))
    }
}
