/*
 * Scales map overlays by camera zoom and animates markers toward new positions, skipping very
 * small moves.
 */
package app.map.overlay

import app.imageloader.animatePosition
import app.imageloader.animateRotation
import app.imageloader.headingBetween
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import kotlin.math.pow

object MapZoomUtils {
    /**
     * Parabola that is 0.1f at zoom 0 and grows by 0.9f up to the default zoom level.
     */
    fun getZoomFactor(map: GoogleMap): Float {
        val min = 0.1f
        val max = 0.9f

        val zoomLevel = ZoomLevel.DEFAULT
        // With DEFAULT at 15 the coefficient is 0.9 / 225 = 0.004. So zoom 10 gives 0.004 × 100 +
        // 0.1 = 0.5, zoom 15 gives 1.0, and zoom 21 gives about 1.86.
        val correcionFactor = max / zoomLevel.level.pow(2)
        val quadratic = correcionFactor
        val linear = 0f
        val constant = min

        return quadraticAt(map.cameraPosition.zoom, quadratic, linear, constant)
    }

    fun moveMarker(marker: Marker, toPosition: LatLng, toBearing: Float? = null) {
        // The distance is in meters, and moves of 5 m or less are skipped entirely, toBearing
        // included. The optional toBearing rotation is requested after the heading toward the
        // target.
        if (SphericalUtil.computeDistanceBetween(marker.position, toPosition) > 5) {
            marker.animateRotation(marker.position.headingBetween(toPosition))
            marker.animatePosition(toPosition)
            toBearing?.let { marker.animateRotation(it) }
        }
    }

    private fun quadraticAt(x: Float, quadratic: Float, linear: Float, constant: Float) =
        ((quadratic * x.pow(2)) + (linear * x) + constant)
}
