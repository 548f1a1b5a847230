/*
 * Holds carousel state: the cells, an optional avatar image state and a rendering progress pair,
 * defaulting to no cells and no avatar.
 */
package carousel.cells

import androidx.compose.runtime.internal.StabilityInferred
import avatar2.AvatarImageState

@StabilityInferred(parameters = 0)
data class CarouselCellState(
    val cellData: List<CarouselCell> = emptyList(),
    val avatarImageState: AvatarImageState? = null,
    val rendering: AnimatedProgressPair = AnimatedProgressPair(),
)
