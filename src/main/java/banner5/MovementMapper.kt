/*
 * Turns each slider stop into a MovementInterpolator point. The point pairs the stop position,
 * relative to firstStopHeight, with the movement that stop permits. HIDDEN disallows movement,
 * system stops allow showing, and user stops allow user interaction.
 */
package banner5

import app.slideup.SliderStops
import app.sliderbanner.BannerState as BannerExpandState
import app.sliderbanner.BannerStopConfiguration
import app.sliderbanner.BannerStopConfiguration.*

object MovementMapper {
    fun buildMovementInterpolator(strategy: SliderStops): MovementInterpolator {
        return MovementInterpolator().addPoints(strategy.stops.map { stop ->
            stop.position.toFloat() / strategy.firstStopHeight to stop.bannerStopConfiguration.toExplicitMovement()
        })
    }

    private fun BannerStopConfiguration.toExplicitMovement(): BannerState {
        return when (this) {
            HIDDEN -> BannerState.Disallowed(BannerExpandState.HIDDEN)
            EXPANDED -> BannerState.AllowedToShow(BannerExpandState.EXPANDED)
            COLLAPSED -> BannerState.AllowedToShow(BannerExpandState.COLLAPSED)
            USER_COLLAPSED -> BannerState.Allowed(BannerExpandState.COLLAPSED)
            USER_EXPANDED -> BannerState.Allowed(BannerExpandState.EXPANDED)
            // KEEP is mapped as a user-allowed stop with EXPANDED as its state.
            KEEP -> BannerState.Allowed(BannerExpandState.EXPANDED) // Default
        }
    }
}
