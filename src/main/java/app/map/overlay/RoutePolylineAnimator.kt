/*
 * Animates a route polyline in two halves driven by a MapValueAnimator: in the first half the
 * route is drawn progressively, and in the second the whole route fades out. The route is measured
 * once at construction, and each update passes a point list and an alpha to onUpdate.
 */
package app.map.overlay

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.google.android.gms.maps.model.LatLng
import maps.route.RouteGeometry

internal class RoutePolylineAnimator(
    private val points: List<LatLng>,
    private val onUpdate: (List<LatLng>, alpha: Int) -> Unit,
) {
    /**
     * Overall length of the route, used to work out how much of it is drawn
     * during the first half of the animation.
     */
    private val totalLength: Float
    private val segmentLengths: List<Float>
    private val animator: MapValueAnimator = MapValueAnimator(
        durationMillis = RouteDurationLimits.getDurationLimit(points),
        interpolator = FastOutLinearInInterpolator(),
        onAnimationUpdate = ::updateRoute,
    )

    init {
        val (length, lengths) = RouteGeometry.measureRoute(points)
        totalLength = length
        segmentLengths = lengths
    }

    private fun updateRoute(animationInterpolatedValue: Float) {
        when {
            // Example: progress 0.25 is doubled to 0.5, so half the total length is drawn at alpha
            // 255; any failure while truncating is swallowed by runCatching and that frame is
            // skipped.
            animationInterpolatedValue < 1 / 2f -> runCatching {
                onUpdate(
                    RouteGeometry.truncateRoute(
                        points = points,
                        accDistances = segmentLengths,
                        upToDistance = totalLength * animationInterpolatedValue.toSecondHalfFraction,
                    ),
                    255,
                )
            }

            else -> onUpdate(
                points,
                animationInterpolatedValue.secondHalfFraction.alphaFor
            )
        }
    }

    private val Float.toSecondHalfFraction get() = (1f * this) / (1 / 2f)

    private val Float.alphaFor get() = (255 * (1f - this)).toInt()

    private val Float.secondHalfFraction get() = (this - 1 / 2f).toSecondHalfFraction

    fun startAnimation() {
        animator.start()
    }

    fun cancelAnimation() {
        animator.cancel()
    }

    companion object
}
