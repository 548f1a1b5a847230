/*
 * Immutable view state pairing level-jump goals with tooltip state and progress description text.
 */
package app.loyalty2

import app.loyalty.ui.LevelJumpUi
import kotlinx.collections.immutable.ImmutableList

data class LoyaltyProgressViewState(
    val goals: ImmutableList<LevelJumpUi>,
    val progressTooltipState: ProgressTooltip,
    val progressDescription: String
)
