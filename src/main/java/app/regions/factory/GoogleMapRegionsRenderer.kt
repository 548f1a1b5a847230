/*
 * Draws regions as outlined, translucent polygons on a Google map and takes them off again. Each
 * render first removes the shapes this renderer drew before. It then builds one polygon per region
 * from its outer ring and its holes, and keeps the Polygon handle the map returns. The polygons
 * list is the only state. Both clearRegions and the next render remove shapes through it, so
 * shapes added to the map elsewhere are left alone.
 */
package app.regions.factory

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.cydaza.movo.domain.regions.ASArea
import com.cydaza.movo.domain.regions.ASPoint
import com.cydaza.movo.domain.regions.ASRegion
import com.cydaza.rider.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import kotlin.math.roundToInt

class GoogleMapRegionsRenderer(private val map: GoogleMap, private val context: Context) : RegionsRenderer {

    /**
     * Holds the handles of shapes now on the map, and is emptied only after each one has been
     * removed.
     */
    private val polygons: MutableList<Polygon> = mutableListOf()

    override fun renderRegions(regions: List<ASRegion>) {
        // Clearing first keeps repeated renders from stacking copies of the same regions.
        clearPolygons()
        val color = ContextCompat.getColor(context, R.color.inverted_background_subdued)
        regions.forEach {
            val options = PolygonOptions()
                .addAll(it.polygon.toLatLngRing())
                .strokeWidth(6f)
                .strokeColor(color)
                .geodesic(true)
                .fillColor(color.toFillColor())
            // Each hole is closed the same way as the outer ring before it is added.
            it.holes.forEach { area -> options.addHole(area.toLatLngRing()) }
            polygons.add(map.addPolygon(options))
        }
    }

    // Same color with 20% of its alpha
    private fun Int.toFillColor(): Int =
        Color.argb(
            (Color.alpha(this) * 0.2f).roundToInt(),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        )

    override fun clearRegions() {
        clearPolygons()
    }

    private fun clearPolygons() {
        polygons.forEach {
            it.remove()
        }
        // The handles are useless once removed, so the list is reset to match the map.
        polygons.clear()
    }

    // Closes the ring by repeating the first point when the last one differs
    private fun ASArea.toLatLngRing(): List<LatLng> {
        val polygonRing: List<LatLng> = polygon.map {
            it.toLatLng()
        }
        // Example: points A,B,C become A,B,C,A, while A,B,C,A is returned as is. An area with no
        // points makes first() throw.
        return if (polygonRing.first() == polygonRing.last()) {
            polygonRing
        } else polygonRing + polygonRing.first()
    }

    private fun ASPoint.toLatLng(): LatLng =
        LatLng(lat, long)

    companion object
}
