/*
 * Display model for a journey stop, built from a domain Stop with its hour produced by a
 * caller-supplied formatter.
 */
package app.journey.ui2

import androidx.compose.runtime.Stable
import app.imageloader.TextWrapper
import app.map.overlay.MapPoint
import com.cydaza.rider.domain.state.Stop

@Stable
data class JourneyStopUI(
    val address: String,
    val hour: TextWrapper?,
    val changedDuringJourney: Boolean,
    val mapPoint: MapPoint,
    val type: RoutePointKind
) {
    companion object {
        fun toJourneyStopUi(stop: Stop, hourFormatter: () -> TextWrapper?) = JourneyStopUI(
            address = stop.nameOrAddress,
            hour = hourFormatter(),
            changedDuringJourney = false,
            mapPoint = MapPoint(stop.point.latitude, stop.point.longitude),
            type = if(stop.isDropOff) RoutePointKind.DESTINATION else if(stop.isPickUp) RoutePointKind.ORIGIN else RoutePointKind.INTERMEDIATE
        )
    }
}
