/*
 * Maps slider stops to banner heights and builds a piecewise-linear height curve from them. Each
 * stop becomes one point. Its x is the stop position divided by firstStopHeight, and its y is the
 * height the stop configuration calls for, given the explicit and last banner states.
 * LinearHeightInterpolator then blends linearly between neighbouring points.
 */
package banner5

import android.view.animation.Interpolator
import app.slideup.SliderStops
import app.sliderbanner.BannerState as BannerExpandState
import app.sliderbanner.BannerStopConfiguration
import app.sliderbanner.BannerStopConfiguration.*

object HeightMapper {

    fun heightForState(state: BannerExpandState, collapsedHeight: Float, expandedHeight: Float): Float {
        return when (state) {
            BannerExpandState.HIDDEN -> 0.0f
            BannerExpandState.EXPANDED -> expandedHeight
            BannerExpandState.COLLAPSED -> collapsedHeight
        }
    }

    // A hidden explicit state overrides the given height with 0
    private fun BannerExpandState?.orDefault(defaultBannerState: Float) =
        if (this == BannerExpandState.HIDDEN) 0.0f else defaultBannerState

    /**
     * Interpolates the banner height over the relative stop positions of the strategy.
     */
    fun createHeightInterpolator(
        strategy: SliderStops,
        explicitBannerState: BannerExpandState?,
        lastBannerState: BannerExpandState,
        collapsedHeight: Float,
        expandedHeight: Float
    ): Interpolator {

        return LinearHeightInterpolator().addPoints(strategy.stops.map { stop ->
            val offset = stop.position.toFloat() / strategy.firstStopHeight
            val height = heightForStop(stop.bannerStopConfiguration, explicitBannerState, lastBannerState, collapsedHeight, expandedHeight)
            offset to height
        })
    }

    private fun heightForStop(
        stopConfiguration: BannerStopConfiguration,
        explicitBannerState: BannerExpandState?,
        lastBannerState: BannerExpandState,
        collapsedHeight: Float,
        expandedHeight: Float
    ): Float {
        return when (stopConfiguration) {
            HIDDEN -> 0.0f
            // For system stops only a HIDDEN explicit state changes the result, forcing height 0.
            // Any other explicit state, or none, keeps the configured height.
            EXPANDED -> explicitBannerState.orDefault(expandedHeight)
            COLLAPSED -> explicitBannerState.orDefault(collapsedHeight)
            // User stops follow the explicit state's height when one is given, so an explicit
            // COLLAPSED at a USER_EXPANDED stop yields collapsedHeight.
            USER_EXPANDED -> explicitBannerState?.let { heightForState(it, collapsedHeight, expandedHeight) } ?: expandedHeight
            USER_COLLAPSED -> explicitBannerState?.let { heightForState(it, collapsedHeight, expandedHeight) } ?: collapsedHeight
            // KEEP always uses the height of lastBannerState and ignores any explicit state.
            KEEP -> heightForState(lastBannerState, collapsedHeight, expandedHeight)
        }
    }
}
