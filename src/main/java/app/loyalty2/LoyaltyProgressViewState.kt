package app.loyalty2

import app.loyalty.ui.LevelJumpUi
import app.collections.immutable.f

/**
 * As a data class, two states with equal goals, tooltip and description compare equal.
 */
data class LoyaltyProgressViewState(
    val goals: f<LevelJumpUi>,
    val progressTooltipState: ProgressTooltip,
    val progressDescription: String
)
