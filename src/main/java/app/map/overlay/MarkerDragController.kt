/*
 * Moves an overlay marker across the map view as drag and tap events arrive through the Animation2
 * start and end calls. Call showMarker first, which places the marker at the map centre plus the
 * configured offsets. Each move adds the finger's movement since the previous event to the last
 * accepted point. The new point is kept only if the static layer reports it inside its clear area,
 * and each point kept is reported through onAnimationEnded. A release that counts as a tap jumps
 * straight to the tapped point under the same check, and any release resets the drag tracking.
 */
package app.map.overlay

import android.graphics.Point
import android.view.MotionEvent
import app.imageloader.show
import app.map.overlay2.Animation2
import app.ui.utils.runOnNextGlobalLayout
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.map.StaticLayer
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap

class MarkerDragController(
    private val mapView: CydazaGoogleMapView,
    private val staticLayer: StaticLayer,
    private val marker: SimpleMarkerOverMap,
    private val staticLayerConfiguration: StaticLayerConfiguration,
    private val onAnimationEnded: (scaleTo: Point) -> Unit,
) : Animation2 {

    /**
     * Read from the laid-out map view and used as the anchor until the first point is accepted.
     */
    private val initialCenter: Point
        get() = mapView.center.let { Point(it.x, (it.y + staticLayerConfiguration.centerOffset).toInt()) }
    /**
     * Last raw touch point of the current gesture; it is null between gestures, so the first move
     * of a gesture gives zero movement.
     */
    private var lastEventPoint: Point? = null
    /**
     * Anchor point last allowed by the clear-area check; unlike lastEventPoint it survives a
     * release, so the next drag continues from here.
     */
    private var lastAcceptedPoint: Point? = null

    fun showMarker() {
        marker.setImageResource(staticLayerConfiguration.markerResource)
        // Positioning waits for the next layout so that the marker's width and height are measured
        // before they are used.
        marker.runOnNextGlobalLayout {
            centerMarkerOnMap()
            applyVerticalOffset()
            marker.show()
        }
    }

    override fun startAnimation(payload: Any?) {
        (payload as? MotionEvent)?.let(::onMove)
    }

    override fun endAnimation(payload: Any?) {
        (payload as? MotionEvent)?.let(::onRelease)
    }

    private fun onMove(motionEvent: MotionEvent) {
        val moveOnScreenCoordinate = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
        val dX = deltaX(moveOnScreenCoordinate)
        val dY = deltaY(moveOnScreenCoordinate)
        lastEventPoint = moveOnScreenCoordinate
        // Example: with anchor (500, 800), previous event (100, 200) and current event (130, 190),
        // the candidate point is (530, 790).
        val acceptedPoint = (
            lastAcceptedPoint ?: initialCenter
            ).run {
            Point(x + dX, y + dY)
        }
        if (staticLayer.isPointInClearArea(acceptedPoint)) {
            lastAcceptedPoint = acceptedPoint
            moveMarkerTo(acceptedPoint)
            onAnimationEnded.invoke(acceptedPoint)
        }
    }

    private fun onRelease(motionEvent: MotionEvent) {
        when (motionEvent.isTap) {
            true -> Point(motionEvent.x.toInt(), motionEvent.y.toInt())
                .takeIf(staticLayer::isPointInClearArea)
                ?.also {
                    lastAcceptedPoint = it
                    moveMarkerTo(it)
                    onAnimationEnded.invoke(it)
                }
            false -> null
        }
        lastEventPoint = null
    }

    private fun deltaX(moveOnScreenCoordinate: Point) =
        moveOnScreenCoordinate.x - (lastEventPoint?.x ?: moveOnScreenCoordinate.x)

    private fun deltaY(moveOnScreenCoordinate: Point) =
        moveOnScreenCoordinate.y - (lastEventPoint?.y ?: moveOnScreenCoordinate.y)

    private fun moveMarkerTo(point: Point) {
        marker.x = point.x.toMarkerLeft
        marker.y = point.y.toMarkerTop
        applyVerticalOffset()
    }

    /**
     * The extra bottom offset is added after every reposition because both moveMarkerTo and
     * centerMarkerOnMap set y absolutely.
     */
    private fun applyVerticalOffset() {
        marker.y += staticLayerConfiguration.markerResourceExtraBottomOffset
    }

    /**
     * Converts an anchor point to the marker's top-left corner, centred horizontally and with the
     * marker's bottom edge on the point.
     */
    private val Int.toMarkerLeft: Float
        get() = (this - marker.width / 2).toFloat()
    private val Int.toMarkerTop: Float
        get() = (this - marker.height).toFloat()

    /** The map view's middle, in the view's own coordinates. */
    private val CydazaGoogleMapView.center: Point
        get() = Point(width / 2, height / 2)

    private fun centerMarkerOnMap() {
        marker.y = (mapView.center.y - marker.height + staticLayerConfiguration.centerOffset).toFloat()
        marker.x = (mapView.center.x - marker.width / 2).toFloat()
    }
}
