/*
 * Immutable screen state for the current loyalty level. It carries the level, its texts, the
 * featured and regular benefit blocks, the next-level entry point, the FAQ link and the confetti
 * and onboarding flags. Every field has a default, so the no-argument constructor gives an UNKNOWN
 * level, empty strings, empty benefit lists with a CURRENT block type, and both flags off.
 */
package loyalty.currentlevel

import app.loyalty.benefits.BenefitLevel
import loyalty.ui.BenefitsBlockState
import kotlinx.collections.immutable.persistentListOf

data class LoyaltyCurrentLevelState(
    val level: BenefitLevel = BenefitLevel.UNKNOWN,
    val title: String = "",
    val subtitle: String = "",
    val featuredBenefitsState: FeaturedBenefitsState = FeaturedBenefitsState(),
    val benefitsState: BenefitsBlockState =
        BenefitsBlockState(
            benefitsBlockType = BenefitsBlockState.BenefitsBlockType.CURRENT,
            entries = persistentListOf(),
        ),
    val entryPointState: NextLevelEntryPointState = NextLevelEntryPointState(),
    val loyaltyFaqUrl: String = "",
    val showConfetti: Boolean = false,
    val showOnboarding: Boolean = false,
)
