/*
 * Turns a driver route state into a timed stream of marker updates. The real position is first
 * snapped to the map route. That gives a short path of marker points from the drawn marker toward
 * the snapped position, which follows route points when both positions agree. The path is cut into
 * segments that share 4500 ms by length, and each animated segment is split into steps emitted
 * every 50 ms. streamMarkerUpdates chains these stages in that order.
 */
package app.journey.route

import app.rxutil.emitAtTimes
import app.ui.utils.distanceMeters
import app.ui.utils.isFarFrom
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.model.LatLng
import driver.motion.DisplacementPerIteration
import driver.motion.DriverMarkerPoint
import driver.motion.DriverMarkerUpdate
import driver.motion.DriverPosition
import driver.motion.DriverRouteInfo
import driver.motion.DriverRouteState
import driver.motion.SegmentDisplacement
import geometry.PolarVector
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

class DriverRouteCalculator {

    fun timesAsStream(timesInMillis: List<Long>): Observable<Long> = emitAtTimes(timesInMillis)

    fun buildRouteUpdates(
        snappedPosition: DriverPosition,
        driverMapInfo: DriverRouteInfo
    ): List<DriverMarkerPoint> {

        // The two-point fallback, marker straight to snapped point, is used whenever a path along
        // the route cannot be built.
        val route = buildDirectRoute(driverMapInfo, snappedPosition)

        if (driverMapInfo.hasRoute()) {

            // Snaps the marker's own position onto the route's first segment; if no route point
            // lies within 25 m, the direct route is returned.
            val pointAhead =
                snapToRoute(driverMapInfo, driverMapInfo.route?.firstSegment) ?: return route

            // positionOnRoute is force-unwrapped here; buildSnapUpdates only calls this method
            // when the snapped position has one.
            return when (
                val status = DriverPositionStatus.resolveStatus(
                    previousSnappedPoint = pointAhead,
                    serverDriverPositionSnappedIndex = snappedPosition.positionOnRoute!!,
                    currentMarkerPosition = driverMapInfo
                )
            ) {
                // Reached only when the marker's index is below the server's index; e.g. marker
                // index 3 and server index 6 yield the marker, possibly point 3, then route points
                // 4, 5 and 6.
                DriverPositionStatus.BEFORE_CURRENT_MARKER_POSITION,
                DriverPositionStatus.EVERYTHING_IS_FINE -> buildPassedRoute(
                    driverMapInfo = driverMapInfo,
                    previousSnappedPoint = pointAhead,
                    snappedPointInOnOppositeDirection = status == DriverPositionStatus.BEFORE_CURRENT_MARKER_POSITION,
                    snappedIndex = snappedPosition.positionOnRoute!!,
                    driverRoute = driverMapInfo.route!!.firstSegment
                )
                else -> route
            }
        }

        return route
    }

    /**
     * True only for distinct points that isFarFrom does not treat as beyond 300 m, so large jumps
     * are placed without animation.
     */
    fun hasMoved(previousLocation: Point, nextLocation: Point): Boolean =
        previousLocation != nextLocation && !nextLocation.isFarFrom(previousLocation, metersToConsiderFar = 300.0)

    fun splitSegment(segmentDisplacement: SegmentDisplacement): List<DriverMarkerUpdate> {
        val displacement = computeStepCount(segmentDisplacement)
        // Places steps at equal fractions of the vector from the origin; e.g. 1000 ms gives 20
        // steps at 0/20 through 19/20, so the destination itself is not among them, and under 50
        // ms gives no steps at all.
        return 0.until(displacement.times).map { i ->
            interpolatePoint(
                ((displacement.vector.magnitude()) / displacement.times) * i,
                segmentDisplacement.origin,
                displacement.vector
            )
        }.map {
            DriverMarkerUpdate(
                latLng = it,
                bearing = segmentDisplacement.distance,
                nextPoints = segmentDisplacement.nextPoints
            )
        }
    }

    /**
     * Starts at the marker, adds the marker's snapped route point unless the flag is set, then
     * adds each route point after it up to snappedIndex inclusive.
     */
    fun buildPassedRoute(
        driverMapInfo: DriverRouteInfo,
        previousSnappedPoint: DriverPosition,
        snappedPointInOnOppositeDirection: Boolean,
        snappedIndex: Int,
        driverRoute: List<Pair<Double, Double>>
    ) = listOf(DriverMarkerPoint(point = driverMapInfo.point)) + when {
        snappedPointInOnOppositeDirection -> listOf()
        else -> listOf(DriverMarkerPoint(point = previousSnappedPoint.point))
    } + ((previousSnappedPoint.positionOnRoute!! + 1)..snappedIndex)
        .map { DriverMarkerPoint(point = driverRoute[it].toPoint()) }

    fun buildDirectRoute(
        driverMapInfo: DriverRouteInfo,
        snappedPosition: DriverPosition
    ) = listOf(
        DriverMarkerPoint(point = driverMapInfo.point),
        DriverMarkerPoint(point = snappedPosition.point)
    )

    fun buildSnapUpdates(snappedPosition: DriverPosition, mapInfo: DriverRouteInfo): List<DriverMarkerPoint> =
        when {
            // Follows the route only when the snapped position has a route index and the marker is
            // not beyond 300 m from it; otherwise it returns a two-point path whose animate flag
            // comes from hasMoved.
            snappedPosition.hasPositionOnRoute() &&
            !mapInfo.point.isFarFrom(snappedPosition.point, metersToConsiderFar = 300.0) -> buildRouteUpdates(
                snappedPosition = snappedPosition,
                driverMapInfo = mapInfo
            )
            else -> {
                val animate = hasMoved(mapInfo.point, snappedPosition.point)
                listOf(
                    DriverMarkerPoint(point = mapInfo.point, shouldAnimate = animate),
                    DriverMarkerPoint(point = snappedPosition.point, shouldAnimate = animate)
                )
            }
        }

    /**
     * Keeps the state alongside its marker path so that later stages can still read its real and
     * map info.
     */
    fun snapWithUpdates(input: Pair<DriverRouteState, DriverPosition>): Pair<DriverRouteState, List<DriverMarkerPoint>> =
        input.first to buildSnapUpdates(
            snappedPosition = input.second,
            mapInfo = input.first.mapInfo
        )

    // One step every 50 ms over the segment's duration
    fun computeStepCount(segmentDisplacement: SegmentDisplacement): DisplacementPerIteration =
        segmentDisplacement.let { segment ->
            PolarVector(
                segment.origin,
                segment.destination
            ).run {
                // Integer division truncates, so 1230 ms gives 24 steps.
                DisplacementPerIteration(
                    vector = this,
                    times = (segment.time / 50).toInt()
                )
            }
        }

    /**
     * Scales the vector by vectorDelta and adds its sine and cosine parts directly onto latitude
     * and longitude, so the vector's magnitude is in the same units as the coordinates.
     */
    fun interpolatePoint(vectorDelta: Double, origin: Point, vector: PolarVector): LatLng = vector
        .scale(vectorDelta).run {
            val latOffset = sin(vector.angleRadians()) * this.magnitude()
            val lngOffset = cos(vector.angleRadians()) * this.magnitude()
            LatLng(origin.latitude + latOffset, origin.longitude + lngOffset)
        }


    fun buildMarkerUpdates(input: Pair<DriverRouteState, SegmentDisplacement>)
    : Observable<Pair<DriverRouteState, DriverMarkerUpdate>> {
        val (originalState, displacement) = input
        // Animated segments are zipped with a 50 ms interval that starts at 0, so the first step
        // is immediate and the stream ends with the last step.
        return when {
            // Non-animated or zero-length segments become one immediate update at the destination,
            // with the real bearing and no next points.
            !displacement.shouldAnimate || displacement.origin == displacement.destination ->
                Observable.just(
                    originalState to DriverMarkerUpdate(
                        latLng = LatLng(displacement.destination.latitude, displacement.destination.longitude),
                        bearing = originalState.realInfo.bearingOrZero(),
                        nextPoints = emptyList()
                    )
                )
            else -> splitSegment(displacement).let { subSegments ->
                Observable.zip(
                    Observable.interval(0, 50, TimeUnit.MILLISECONDS),
                    Observable.fromIterable(subSegments)
                ) { _, action -> originalState to action }
            }
        }
    }

    /**
     * Pairs the state with its real position snapped onto the map route.
     */
    fun snapRouteState(driverRouteState: DriverRouteState) = driverRouteState to
        resolveSnappedPoint(
            driverRouteRealInfo = driverRouteState.realInfo,
            driverRouteMapInfo = driverRouteState.mapInfo
        )

    /**
     * Falls back to the raw real position when the map info has no route or when no point of its
     * first segment is within 25 m.
     */
    fun resolveSnappedPoint(
        driverRouteRealInfo: DriverRouteInfo,
        driverRouteMapInfo: DriverRouteInfo
    ): DriverPosition =
        if (driverRouteMapInfo.route != null) snapToRoute(
            driverRouteRealInfo,
            driverRouteMapInfo.route!!.firstSegment
        ) ?: driverRouteRealInfo.toDriverPosition()
        else driverRouteRealInfo.toDriverPosition()

    fun buildSegments(input: Pair<DriverRouteState, List<DriverMarkerPoint>>)
    : Observable<Pair<DriverRouteState, SegmentDisplacement>> {

        // Fails on an empty list, as reduce does
        fun computeTotalDistance(list: List<DriverMarkerPoint>): Double {
            var distance = 0.0
            // reduce returns each right element, so the next leg starts from it; a one-element
            // list never runs the lambda and leaves the distance at 0.
            list.reduce { a, b ->
                distance += a.point.distanceMeters(b.point)
                b
            }
            return distance
        }

        val (originalState, markerPoints) = input

        val totalDistance = computeTotalDistance(markerPoints)

        // e.g. legs of 30 m and 60 m get 1500 ms and 3000 ms, and each nextPoints holds the points
        // after that segment's destination.
        return when {
            // A zero total, including repeated identical points, collapses to one non-animated,
            // zero-time segment at the first point.
            totalDistance == 0.0 -> listOf(
                markerPoints.first().run {
                    SegmentDisplacement(
                        origin = point,
                        destination = point,
                        time = 0L,
                        shouldAnimate = false,
                        nextPoints = emptyList()
                    )
                }
            )
            // The whole movement takes 4500 ms, shared out by segment length
            else -> markerPoints
                .zipWithNext()
                .mapIndexed { index, (a, b) ->
                    SegmentDisplacement(
                        origin = a.point,
                        destination = b.point,
                        time = (4500 * a.point.distanceMeters(
                            b.point
                        ) / totalDistance).toLong(),
                        shouldAnimate = a.shouldAnimate,
                        nextPoints = markerPoints.drop(index + 2)
                    )
                }
        }.let {
            it to timesAsStream(
                it.map { segment -> segment.time }
            )
        }.let {
            val (segments, times) = it
            // Each segment is released when the matching emission of timesAsStream arrives, so
            // pacing depends on emitAtTimes and zip pairs them one to one in order.
            Observable.zip(times, Observable.fromIterable(segments)) { _, action ->
                originalState to action
            }
        }
    }

    /**
     * flatMap merges the inner streams, so updates stay in route order only while each segment's
     * steps finish before the next segment is emitted.
     */
    fun streamMarkerUpdates(state: DriverRouteState): Observable<Pair<DriverRouteState, DriverMarkerUpdate>> =
        Observable.just(state)
            .map { snapRouteState(it) }
            .map { snapWithUpdates(it) }
            .flatMap { buildSegments(it) }
            .flatMap { buildMarkerUpdates(it) }
}
