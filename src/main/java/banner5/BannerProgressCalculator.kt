package banner5

import android.view.animation.Interpolator
import app.slideup.SliderStops
import app.sliderbanner.BannerState as BannerExpandState
import app.sliderbanner.BannerStopConfiguration
import app.sliderbanner.BannerStopConfiguration.*

object BannerProgressCalculator {

    fun createProgressInterpolator(strategy: SliderStops, explicitBannerState: BannerExpandState?, lastBannerState: BannerExpandState): Interpolator {
        return LinearHeightInterpolator().addPoints(strategy.stops.map { stop ->
            val progress = stop.position.toFloat() / strategy.firstStopHeight
            progress to progressFor(stop.bannerStopConfiguration, explicitBannerState, lastBannerState)
        })
    }

    /**
     * Maps a [BannerStopConfiguration] to the value of its drawing progress.
     * A Drawing progress of 1 is positioned at the collapsed height, 0 is positioned at the expanded height.
     */
    private fun progressFor(stopConfiguration: BannerStopConfiguration, explicitBannerState: BannerExpandState?, lastBannerState: BannerExpandState): Float {
        return when (stopConfiguration) {
            EXPANDED -> 0.0f
            COLLAPSED -> 1.0f
            // User stops follow the explicit state's target and fall back to expanded or collapsed
            // when it is null.
            USER_EXPANDED -> BannerStateUtils.stateTargetOrDefault(explicitBannerState, 0.0f)
            USER_COLLAPSED -> BannerStateUtils.stateTargetOrDefault(explicitBannerState, 1.0f)
            // These stops hold whatever target the last state had.
            KEEP, HIDDEN -> lastBannerState.stateTarget
        }
    }
}
