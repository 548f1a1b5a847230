/*
 * Classifies where a previous snap to the driver route sits, compared with the current server
 * index and the marker position.
 */
package com.cydaza.rider.presentation.driverroute

enum class KindOfPreviousSnap {

    NOT_ON_ROUTE,
    AFTER_CURRENT_SERVER_POSITION,
    SAME_INDEX,
    BEFORE_CURRENT_MARKER_POSITION,
    EVERYTHING_IS_FINE;

    companion object {

        /**
         * The cases are checked in order and the first one that holds wins. For example, with
         * server index 3, a previous snap at index 5 is AFTER_CURRENT_SERVER_POSITION and one at
         * index 3 is SAME_INDEX; at index 2 the marker check decides.
         */
        fun determine(previousSnappedPoint: DriverRoute.SnappedPoint,
                      index: Int,
                      currentMarkerPosition: DriverRoute.MarkerPosition): KindOfPreviousSnap = when {
            !previousSnappedPoint.isOnRoute() -> KindOfPreviousSnap.NOT_ON_ROUTE
            previousSnappedPoint.index!! > index -> KindOfPreviousSnap.AFTER_CURRENT_SERVER_POSITION
            previousSnappedPoint.index == index -> KindOfPreviousSnap.SAME_INDEX
            isBeforeMarker(previousSnappedPoint, currentMarkerPosition) -> KindOfPreviousSnap.BEFORE_CURRENT_MARKER_POSITION
            else -> KindOfPreviousSnap.EVERYTHING_IS_FINE
        }


        private fun isBeforeMarker(snappedPoint: DriverRoute.SnappedPoint, markerPosition: DriverRoute.MarkerPosition) =
                GeometryUtils.isBetween(markerPosition.markerPoints, snappedPoint.point, markerPosition.tolerance)
    }
}
