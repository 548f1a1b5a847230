package app.slideup

import app.sliderbanner.BannerExpandState

/**
 * [SliderStop] is a representation of the stop positions in the view.
 * A stop describes a position in the view where the view will stop when the user lets it go after
 * dragging. Each stop point has other information which is useful such as [bannerStopConfiguration]
 * explained below.
 *
 * @property position the position of the stop in the view
 *
 * @property bannerStopConfiguration is of type [BannerExpandState] and specifies which state the
 * banner should be when stopping at each stop, [BannerExpandState.KEEP] by default.
 *
 */
data class SliderStop(
	val position: Int,
	val bannerStopConfiguration: BannerExpandState = BannerExpandState.KEEP
)
