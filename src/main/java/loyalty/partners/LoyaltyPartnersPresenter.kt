/*
 * Supplies the partner source, analytics and navigation to the base view model it extends, which
 * receives the initial state and scheduler. showPartners turns a loaded partner set into either a
 * content state or an empty-list error state, keeping the title and subtitle in both.
 */
package loyalty.partners

import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics.loyalty.LoyaltyNavigator
import analytics2.AnalyticsTracker
import app.loyalty.partners.state.LoyaltyPartnersState
import app.loyalty.partners.state.LoyaltyPartnersState.ContentState
import app.loyalty.partners.state.LoyaltyPartnersState.ErrorWithDataState
import app.loyalty.partners.state.LoyaltyPartnersState.LoadingState
import app.loyalty.partners2.LoyaltyPartnersViewModel
import app.loyalty4.LoyaltyPartnersSource
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import scheduling.ThreadScheduler
import kotlinx.collections.immutable.persistentListOf
import io.reactivex.Single as a0_2

class LoyaltyPartnersPresenter(
    initialState: LoyaltyPartnersState = LoadingState,
    threadScheduler: ThreadScheduler,
    private val getLoyaltyAlliances: LoyaltyPartnersSource,
    private val navigator: LoyaltyNavigator,
    private val analyticsService: AnalyticsTracker,
) : LoyaltyPartnersViewModel(initialState, threadScheduler) {

    override fun fetchPartners(): a0_2<LoyaltyPartners> = getLoyaltyAlliances.execute()

    override fun onStart() {
        analyticsService.track(LoyaltyAnalyticsEvent.AlliancesView)
        // The view event is tracked before the base start logic runs.
        super.onStart()
    }

    override fun openPartner(partnerSlug: String) {
        analyticsService.track(LoyaltyAnalyticsEvent.AlliancesTapEvent(partnerSlug))
        // Tracks the tapped slug first, then navigates to that partner's details.
        navigator.openPartnerDetailsReplacing(partnerSlug)
    }

    override fun showPartners(partners: LoyaltyPartners) {
        // A null list and an empty list both lead to the error state.
        if (partners.list.isNullOrEmpty()) updateState {
            ErrorWithDataState(
                title = partners.title,
                partnersSubtitle = partners.subtitle,
                partnersList = persistentListOf(),
            )
        }
        else updateState {
            ContentState(
                title = partners.title,
                partnersSubtitle = partners.subtitle,
                partnersList = partners.list!!.toPartnerItems(),
            )
        }
    }
}
