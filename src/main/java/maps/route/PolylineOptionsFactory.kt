/*
 * Builds the polyline style that every route drawn by RoutePolylineManager shares: the given
 * points, width and color, round joints, round caps at both ends, and an optional stroke pattern,
 * where a null pattern leaves the line solid.
 */
package maps.route

import androidx.annotation.ColorInt
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

internal object PolylineOptionsFactory {

    fun buildOptions(points: List<LatLng>, width: Float, @ColorInt color: Int, pattern: List<PatternItem>?): PolylineOptions {
        return PolylineOptions()
            .addAll(points)
            .width(width)
            .color(color)
            .jointType(JointType.ROUND)
            .startCap(RoundCap())
            .endCap(RoundCap())
            .pattern(pattern)
    }
}
