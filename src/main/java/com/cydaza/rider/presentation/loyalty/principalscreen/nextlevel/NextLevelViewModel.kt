/*
 * Declares the actions and streams of the next-level loyalty screen's view model on top of
 * BaseViewModel2, which is typed with LoyaltyNextLevelScreenState as state and
 * ChallengesDetailsState as one-off events. Views drive it through the click and tab methods and
 * observe state3 for screen state and events for one-off results.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import loyalty.challenges.ChallengeAction as ChallengeAction2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.loyalty.benefits.BenefitLevel
import app.mvi.BaseViewModel2
import loyalty.nextlevel.AwardedActionState
import loyalty.nextlevel.ExtraChallengeState

abstract class NextLevelViewModel(initialState: LoyaltyNextLevelScreenState = LoyaltyNextLevelScreenState()) :
    BaseViewModel2<LoyaltyNextLevelScreenState, ChallengesDetailsState>(initialState) {
    abstract fun onAwardedActionClick(awardedAction: AwardedActionState)
    abstract fun onChallengeActionClick(challengeId: String, actionState: ChallengeAction2)
    abstract fun resetState()
    abstract fun onExtraChallengeClick(extraChallenge: ExtraChallengeState)
    abstract fun onContinueClick()
    abstract fun clearSelection()
    abstract fun onFaqClick(url: String)
    abstract fun onCloseClick()
    abstract fun onLoyaltyLevelClick(loyaltyLevelUI: BenefitLevel)
    abstract fun onHelpClick()

    abstract fun onRetryLoad()
    abstract fun onTabSelected(tab: LoyaltyNextLevelState.NextLevelTab)
    /**
     * Starts loading the screen's data; initialTab is the tab the loaded content opens on.
     */
    abstract fun loadNextLevel(initialTab: LoyaltyNextLevelState.NextLevelTab)
    abstract fun onLevelInfoClick()
    abstract val events: Flow<ChallengesDetailsState>
    abstract val state3: StateFlow<LoyaltyNextLevelScreenState>
}
