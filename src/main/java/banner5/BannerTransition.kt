package banner5

import android.view.animation.Interpolator
import app.slideup.SliderStops
import app.sliderbanner.BannerState as BannerExpandState

/**
 * A transition is determined by a Slider Up stop strategy. Knowing the banner state from
 * which a Slide Up is started, and the sizes of the collapsed and expanded banner, we can
 * determine transition states over the entire drawing range of the Slider that pulls the banner.
 */
class BannerTransition(val strategy: SliderStops,
                       explicitBannerState: BannerExpandState?,
                       lastBannerState: BannerExpandState,
                       collapsedHeight: Float,
                       expandedHeight: Float) {

    /**
     * All three interpolators use x = stop position / firstStopHeight, so one progress value
     * drives them together.
     */
    private val heightInterpolator: Interpolator = HeightMapper.createHeightInterpolator(
        strategy, explicitBannerState, lastBannerState, collapsedHeight, expandedHeight)

    private val progressInterpolator: Interpolator = BannerProgressCalculator.createProgressInterpolator(
        strategy, explicitBannerState, lastBannerState)

    private val movementInterpolator: MovementInterpolator = MovementMapper.buildMovementInterpolator(strategy)

    fun transitionAt(position: Float): BannerTransitionState {
        // The position is truncated to Int before toOffset. The offset is then scaled by
        // firstStopHeight, the same way as the stop x values.
        val progress = strategy.toOffset(position.toInt()).toFloat() / strategy.firstStopHeight

        val transitionHeight = heightInterpolator.getInterpolation(progress)
        val stateProgress = progressInterpolator.getInterpolation(progress)
        // This snaps to the nearest stop's movement, while height and state progress blend
        // linearly between stops.
        val explicitMovement = movementInterpolator.movementAt(progress)

        return BannerTransitionState(transitionHeight, stateProgress, explicitMovement)
    }
}
