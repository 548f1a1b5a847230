/*
 * Holds the content of the next-level loyalty screen as one immutable value: the target level, its
 * texts, progress, benefit blocks, ways to earn points, the FAQ link, the starting tab, the
 * onboarding flag and the link-account state. Every field has a default, so an empty instance can
 * exist before any data is loaded.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import loyalty.ui.BenefitsBlockState
import kotlinx.collections.immutable.persistentListOf
import app.loyalty.linkaccount.LoyaltyLinkAccountViewState
import app.loyalty.benefits.BenefitLevel
import app.loyalty2.LoyaltyProgressViewState
import app.loyalty2.ProgressTooltip
import loyalty.nextlevel.AwardedActionsState
import loyalty.nextlevel.ExtraChallengesState

data class LoyaltyNextLevelState(
    val nextLevel: BenefitLevel = BenefitLevel.UNKNOWN,
    val title: String = "",
    val subtitle: String = "",
    val loyaltyProgressViewState: LoyaltyProgressViewState =
        LoyaltyProgressViewState(persistentListOf(), ProgressTooltip(""), ""),
    val unblockedBenefitsState: BenefitsBlockState =
        BenefitsBlockState("", BenefitsBlockState.BenefitsBlockType.UNBLOCKED, persistentListOf()),
    val blockedBenefitsState: BenefitsBlockState? = null,
    val loyaltyFaqUrl: String = "",
    val awardedActionsState: AwardedActionsState = AwardedActionsState("", persistentListOf()),
    val extraChallengeState: ExtraChallengesState = ExtraChallengesState("", persistentListOf()),
    val initialTab: NextLevelTab = NextLevelTab.BENEFITS,
    val showOnboarding: Boolean = false,
    val linkAccountState: LoyaltyLinkAccountViewState = LoyaltyLinkAccountViewState()
) {
    /**
     * Tabs of the screen; index holds each tab's position, BENEFITS at 0 and EARN_POINTS at 1.
     */
    enum class NextLevelTab(val index: Int) {
        BENEFITS(0),
        EARN_POINTS(1)
    }
}
