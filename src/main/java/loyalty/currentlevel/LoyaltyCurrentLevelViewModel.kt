/*
 * Abstract view-model contract for the current-level screen, built on BaseViewModel2 with
 * LoyaltyCurrentLevelScreenState and UiAction. Subclasses must implement every handler for
 * navigation, reload, link, benefit, section and info events. They must also implement
 * observeUiState, which exposes the state as a StateFlow. Without an argument, the initial state
 * is a default LoyaltyCurrentLevelScreenState.
 */
package loyalty.currentlevel

import app.analytics.loyalty.LoyaltyAnalyticsEvent as LoyaltyEventAnalyticsValues
import app.loyalty.benefits.BenefitEntry
import app.mvi.BaseViewModel2
import app.mvi.UiAction
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection
import kotlinx.coroutines.flow.StateFlow

abstract class LoyaltyCurrentLevelViewModel(
    initialState: LoyaltyCurrentLevelScreenState = LoyaltyCurrentLevelScreenState(),
) : BaseViewModel2<LoyaltyCurrentLevelScreenState, UiAction>(initialState) {
    abstract fun onClose()

    abstract fun onRefresh()

    abstract fun onRetry()

    abstract fun onReload()

    abstract fun onLinkClicked(url: String)

    abstract fun onBenefitClicked(entry: BenefitEntry)

    /**
     * Both parameters are nullable, so implementations must handle a click that has no source or
     * no section.
     */
    abstract fun onSectionClicked(source: LoyaltyEventAnalyticsValues.LoyaltySource?, section: LoyaltyActivityNavSection?)

    abstract fun onBackPressed()

    abstract fun onInfoClicked()

    abstract fun observeUiState(): StateFlow<LoyaltyCurrentLevelScreenState>
}
