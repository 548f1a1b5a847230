/*
 * Keeps a location picker in step with the map. focusOnPoint animates the camera to a box around a
 * point. When the animation finishes and a snapshot arrives, the static layer is anchored and
 * shown and the drag controller shows its marker. Touches drive two animations: the movable
 * marker's animation starts on press, the drag controller runs on move, and both end on release.
 * The drag controller reports screen positions through notifyPointMoved, which projects them to
 * latitude and longitude for the map view's listener.
 */
package com.cydaza.rider.presentation.customviews.map

import android.graphics.Point
import android.view.MotionEvent
import app.imageloader.dpToPx
import app.imageloader.dpToPxInt
import app.imageloader.show
import app.map.overlay.MapPoint
import app.map.overlay.MarkerDragController
import app.map.overlay.StaticLayerConfiguration
import app.map.overlay.ZoomLevel
import app.map.overlay2.AnimationController2
import app.map.overlay2.AnimationType2
import app.map.overlay2.MarkerAnimator
import com.cydaza.rider.domain.deviceposition.model.Point as DevicePoint
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.cos
import logging3.loggerOf

/**
 * Moves the camera of [googleMap] around a point, draws the static layer over [mapView] once
 * the camera has settled and forwards touch events to the marker animations, reporting the
 * selected map position to the map view's listener.
 */
class MapOverlayController(
        private val googleMap: GoogleMap,
        private val mapView: CydazaGoogleMapView,
        private val staticLayerConfiguration: StaticLayerConfiguration
) {

    private val movableMarker: SimpleMarkerOverMap
        get() = mapView.movableMarker

    private val onMarkerUpdateListener: MapView2.PointSelectListener?
        get() = mapView.onMarkerUpdateListener

    private val staticLayer: StaticLayer
        get() = mapView.staticLayer

    // Whether this controller expects a snapshot or not
    private var pendingRender: Boolean = true

    /**
     * This is built during construction from what mapView returns at that moment, so the map view
     * must already hold its static layer and movable marker.
     */
    private val dragHandler: MarkerDragController = MarkerDragController(
            mapView,
            staticLayer,
            movableMarker,
            staticLayerConfiguration,
            ::notifyPointMoved
    )
    /**
     * The dp offset is converted to px, multiplied by 1.4 and then converted to degrees as if it
     * were meters. For example, 20 dp at density 2 gives 40 px, then 56, then about 0.000503°.
     * Both bound corners get this offset, which shifts the box north and leaves the point below
     * its center.
     */
    private val latitudeOffset: Double
        get() = (staticLayerConfiguration.centerOffset.toFloat().dpToPx() * 1.4f) * latPerMeter

    /**
     * Lazy, so the animators are created on the first touch rather than at construction.
     */
    private val gestureDetector: AnimationController2 by lazy { createGestureDetector() }

    private fun createGestureDetector(): AnimationController2 =
            AnimationController2(mapOf(
                    AnimationType2.Start to MarkerAnimator(movableMarker),
                    AnimationType2.End to dragHandler
            ))

    /**
     * Converts the screen coordinate into a map position and notifies the listener.
     */
    private fun notifyPointMoved(realScreenCoordinate: Point) {
        // A screen projection gives no altitude, so 0 is passed.
        val projectedPoint = googleMap.projection.fromScreenLocation(realScreenCoordinate)
        onMarkerUpdateListener?.onPointSelected(
                DevicePoint(projectedPoint.latitude, projectedPoint.longitude, 0f)
        )
    }

    /**
     * The box is 400 m wide, and its height follows the view's aspect ratio. A 1080x1920 view
     * gives 1920/1080 × 200 ≈ 355.6 m, about 0.003194° north and south of the point. A zero width
     * makes the ratio infinite or NaN, so call this only after layout.
     */
    private fun boundsAround(position: MapPoint) = listOf(
            // left top position
            LatLng(
                    /* latitude  */ position.latitude + mapView.height.toDouble() / mapView.width * 200.0 * latPerMeter + latitudeOffset,
                    /* longitude */ position.longitude - 200 * lngPerMeter
            ),
            // right bottom position
            LatLng(
                    /* latitude  */ position.latitude - mapView.height.toDouble() / mapView.width * 200.0 * latPerMeter + latitudeOffset,
                    /* longitude */ position.longitude + 200 * lngPerMeter
            )
    )

    /**
     * In the Equator there are 360 degrees for about 40075 kilometers. This does not
     * apply to other latitudes, as the meridians end at one precise point.
     */
    companion object {
        private const val METERS_IN_EQUATOR = 40075000

        // Degrees of latitude per meter (360 / METERS_IN_EQUATOR)
        private const val latPerMeter = 8.983152841195214e-06
        // cos receives latPerMeter, a tiny radian value, so the cosine is about 1. As a result
        // lngPerMeter comes out almost exactly equal to latPerMeter, the equator scale.
        private val lngPerMeter = 1 / (METERS_IN_EQUATOR * cos(latPerMeter) / 360)

        private val cameraPadding = 16.dpToPxInt()
    }

    fun focusOnPoint(point: MapPoint) {
        val targetPoints = boundsAround(point)

        // The four-argument newLatLngBounds takes the view size explicitly and keeps cameraPadding
        // clear on every side.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.builder()
                        .includeAll(targetPoints)
                        .build(), mapView.width, mapView.height, cameraPadding)

        // This caps zoom for this and later camera moves, so fitting the small box never zooms in
        // past this level.
        googleMap.setMaxZoomPreference(ZoomLevel.FINE_TUNE_LOCATION.level)

        googleMap.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                // The snapshot arrives after the map has rendered the new camera. A null bitmap or
                // a cleared pendingRender skips drawing.
                googleMap.snapshot { bitmap ->
                    if (pendingRender && bitmap != null) {
                        drawStaticLayer()
                        dragHandler.showMarker()
                    } else {
                        loggerOf(this).debug(
                            "You wanted to render the overlay, but most likely the user exit the screen. Skipping"
                        )
                    }
                }
            }

            // A cancelled animation, for example one replaced by a new animateCamera, leaves the
            // static layer undrawn until the next focusOnPoint.
            override fun onCancel() {}
        })
    }

    fun onTouchEvent(ev: MotionEvent) {
        // The whole action value is compared, so any other action, ACTION_CANCEL included, is
        // ignored.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                gestureDetector.startAnimation(
                        AnimationType2.Start
                )
            }
            MotionEvent.ACTION_MOVE -> {
                gestureDetector.startAnimation(
                        AnimationType2.End,
                        ev
                )
            }
            MotionEvent.ACTION_UP -> {
                // Release ends both animations: the press animation first, then the drag with the
                // final event.
                gestureDetector.endAnimation(
                        AnimationType2.Start
                )
                gestureDetector.endAnimation(
                        AnimationType2.End,
                        ev
                )
            }
        }
    }

    private fun LatLngBounds.Builder.includeAll(points: List<LatLng>) = apply {
        points.forEach { point -> include(point) }
    }

    /**
     * Anchors the static layer to the map view and shows it.
     */
    private fun drawStaticLayer() {
        // Uses the same cameraPadding as the camera bounds, plus the top and bottom paddings from
        // the configuration.
        staticLayer.setAnchor(
                mapView,
                cameraPadding,
                staticLayerConfiguration.topPadding,
                staticLayerConfiguration.bottomPadding
        )
        staticLayer.show()
    }

    /**
     * pendingRender is set again before refocusing, so the snapshot after the new camera move
     * draws the layer.
     */
    fun onPointChanged(point: MapPoint) {
        pendingRender = true
        focusOnPoint(point)
    }
}
