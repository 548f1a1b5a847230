/*
 * Classifies the marker's snapped route point against the server's snapped index and the marker's
 * heading, so callers can decide whether to draw a path along the route. The checks run in order,
 * and the first case that matches wins.
 */
package app.journey.route

import driver.motion.DriverPosition
import driver.motion.DriverRouteInfo

enum class DriverPositionStatus {
    NOT_ON_ROUTE, AFTER_CURRENT_SERVER_POSITION, SAME_INDEX, BEFORE_CURRENT_MARKER_POSITION, EVERYTHING_IS_FINE;

    companion object {

        /**
         * The null check must come first because the next branch force-unwraps positionOnRoute;
         * e.g. previous index 5 against server index 3 gives AFTER_CURRENT_SERVER_POSITION.
         */
        fun resolveStatus(
            previousSnappedPoint: DriverPosition,
            serverDriverPositionSnappedIndex: Int,
            currentMarkerPosition: DriverRouteInfo
        ) = when {
            !previousSnappedPoint.hasPositionOnRoute() -> NOT_ON_ROUTE
            previousSnappedPoint.positionOnRoute!! > serverDriverPositionSnappedIndex -> AFTER_CURRENT_SERVER_POSITION
            previousSnappedPoint.positionOnRoute == serverDriverPositionSnappedIndex -> SAME_INDEX
            isSameBearing(previousSnappedPoint, currentMarkerPosition) -> BEFORE_CURRENT_MARKER_POSITION
            else -> EVERYTHING_IS_FINE
        }

        /**
         * True when the previous snapped point lies within 45 degrees of the marker's bearing as
         * seen from the marker, and false when that bearing is null.
         */
        fun isSameBearing(
            previousSnappedPoint: DriverPosition,
            driverMapInfo: DriverRouteInfo
        ) = isBearingWithin(
            origin = driverMapInfo.point,
            destination = previousSnappedPoint.point,
            expectedBearing = driverMapInfo.bearing
        )
    }
}
