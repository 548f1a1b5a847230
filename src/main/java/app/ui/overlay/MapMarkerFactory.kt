/*
 * Builds map markers for a journey, either from a NordaVanUI snapshot or from a QuaneVan state,
 * and picks the kind of marker from a MarkerType. Each builder maps one type to a list and lets a
 * branch yield null when its data is missing. The elvis after each when turns that null into an
 * empty list, so callers never get null. Intermediate stops from both sources go through
 * createIntermediateMarkers. A driver-stop marker falls back to getDropoffMarkerTitle when the
 * stop has no name. The class holds no state, so one instance can serve any number of calls.
 */
package app.ui.overlay

import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.state.ServiceTypeNotHandledException
import com.cydaza.rider.presentation.customviews.map.MapMarker
import journey.creation.NordaVanUI
import app.quanevan.QuaneVan
import app.map.overlay.MapPoint
import app.map.overlay.MarkerType
import app.journey.routing.HeadersSource
import app.journey.state2.ServiceType
import app.imageloader.PluralRes
import app.imageloader.TextWrapper

class MapMarkerFactory() {

    /**
     * Only Standard and Delivery have a drop-off title. Movo and MibeNix throw, and that
     * includes the DRIVER_STOP fallback.
     */
    fun getDropoffMarkerTitle(state: QuaneVan): Int {
        // The when lists every service type and has no else, so a new service type will not
        // compile until it is handled here.
        return when (state.serviceType) {
            ServiceType.Standard -> R.string.dropoff_previous_journey_marker
            ServiceType.Delivery -> R.string.dropoff_previous_delivery_journey_marker
            ServiceType.Movo, ServiceType.MibeNix -> throw ServiceTypeNotHandledException(state.serviceType)
        }
    }

    /**
     * Only the journey start, journey end and intermediate stop types produce markers from the
     * snapshot; every other type yields an empty list.
     */
    fun createJourneyMarkers(
        mapMarkerIdentifier: MarkerType,
        nordaVanUI: NordaVanUI,
        isTappable: Boolean
    ): List<MapMarker> {
        return when (mapMarkerIdentifier) {
            MarkerType.JOURNEY_START -> {
                // This is a var because the meeting point may replace it inside the lambda below.
                // That capture stops the compiler from smart-casting it, hence the later !!. The
                // !! cannot fail, since only non-null values are ever assigned.
                var originPoint = nordaVanUI.originPoint
                if (originPoint != null) {
                    // Assumes the address is set whenever the origin point is; a null address
                    // throws here.
                    val originAddress = nordaVanUI.originAddress!!
                    // The origin stop's meeting point, when present, replaces the origin point
                    nordaVanUI.origin?.stop?.let { stop ->

                        stop.meetingPoint?.loc?.let { meetingPointLocation ->
                            originPoint = meetingPointLocation
                        }
                    }
                    listOf(
                            MapMarker.createJourneyStartMarker(
                                mapPoint = MapPoint(point = originPoint!!),
                                address = TextWrapper(originAddress),
                                isTappable = isTappable
                            )
                    )
                } else {
                    // Null here becomes an empty list through the elvis after the when.
                    null
                }
            }

            MarkerType.JOURNEY_END -> {
                val destinationPoint = nordaVanUI.destinationPoint
                if (destinationPoint != null) {
                    // Same rule as for the origin: a destination point with a null address throws.
                    val destinationAddress = nordaVanUI.destinationAddress!!
                    listOf(
                            MapMarker.createJourneyEndMarker(
                                mapPoint = MapPoint(point = destinationPoint),
                                address = TextWrapper(destinationAddress),
                                isTappable = isTappable
                            )
                    )
                } else {
                    null
                }
            }

            MarkerType.INTERMEDIATE_STOP -> {
                // Stops whose resolvedPoint is null are skipped rather than placed.
                createIntermediateMarkers(
                        intermediateStops = nordaVanUI.intermediateStops.mapNotNull { it.resolvedPoint })
            }

            // The driver, driver stop and new-journey types get no markers from the snapshot;
            // createStateMarkers builds those from a QuaneVan state.
            MarkerType.DRIVER -> {
                emptyList()
            }

            MarkerType.JourneyNewStart -> {
                emptyList()
            }

            MarkerType.JourneyNewEnd -> {
                emptyList()
            }

            MarkerType.JourneyNewIntermediate -> {
                emptyList()
            }

            MarkerType.DRIVER_STOP -> {
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * The branches are checked from top to bottom. For JOURNEY_START the searching placeholder
     * wins over the thumbnail, which wins over the plain marker. For example, a searching state
     * that has a pick-up thumbnail still gets the placeholder.
     */
    fun createStateMarkers(
        mapMarkerIdentifier: MarkerType,
        state: QuaneVan,
        isTappable: Boolean,
        imageAuthenticatorProvider: HeadersSource?
    ): List<MapMarker> {
        return when {
            mapMarkerIdentifier == MarkerType.JourneyNewStart -> {
                listOf(
                        MapMarker.createPositionMarker(
                            mapPoint = MapPoint(state.getPoint()),
                            zIndex = 1,
                            title = TextWrapper(R.string.generic_origin),
                            tag = mapMarkerIdentifier.name,
                            icon = R.drawable.ic_new_origin_point,
                        )
                )
            }

            mapMarkerIdentifier == MarkerType.JourneyNewEnd -> {
                // There is no marker when the state has no drop-off stop. For the zIndex, stops
                // [pick-up, stop, drop-off] give indexOfLast 2, so zIndex 3. If no stop were
                // flagged as a drop-off, indexOfLast would return -1 and zIndex would be 0.
                state.getDropOffStop()?.let { dropOffStop ->
                    listOf(
                            MapMarker.createPositionMarker(
                                mapPoint = MapPoint(dropOffStop.point),
                                // Ranked right after the position of the last drop-off among the stops
                                zIndex = state.stops.indexOfLast { it.isDropOff } + 1,
                                title = TextWrapper(R.string.generic_destination),
                                tag = mapMarkerIdentifier.name,
                                icon = R.drawable.ic_destinationroute,
                            )
                    )
                }
            }

            mapMarkerIdentifier == MarkerType.JourneyNewIntermediate -> {
                // zIndex comes from the index in the full stops list, so entries that are not
                // stops leave gaps. With [pick-up, stop, stop, drop-off] the two stops get 2 and
                // 3. Every stop marker uses the same singular title, with the count fixed at one.
                state.stops.mapIndexedNotNull { index, stop ->
                    if (stop.isStop) {
                        MapMarker.createPositionMarker(
                                mapPoint = MapPoint(stop.point),
                                zIndex = index + 1,
                                title = TextWrapper(PluralRes(R.plurals.generic_stops, 1, arrayOf("1"))),
                                tag = mapMarkerIdentifier.name,
                                icon = R.drawable.ic_new_stop_point,
                        )
                    } else {
                        null
                    }
                }
            }

            // The placeholder and thumbnail markers both use the fixed tag JOURNEY_START, and
            // neither receives isTappable.
            mapMarkerIdentifier == MarkerType.JOURNEY_START && state.isSearching -> {
                listOf(
                        MapMarker.createJourneyStartPlaceHolderMarker(
                            mapPoint = MapPoint(point = state.getPoint()),
                            address = TextWrapper(state.getPickUpStop().nameOrAddress),
                            tag = "JOURNEY_START"
                        )
                )
            }

            // The thumbnail is force-unwrapped, so this branch relies on hasPickUpThumbnail
            // implying a non-null pick-up thumbnail. Headers are null when no HeadersSource is
            // given.
            mapMarkerIdentifier == MarkerType.JOURNEY_START && state.hasPickUpThumbnail -> {
                listOf(
                        MapMarker.createJourneyStartThumbnailMarker(
                            mapPoint = MapPoint(point = state.getPoint()),
                            address = TextWrapper(state.getPickUpStop().nameOrAddress),
                            tag = "JOURNEY_START",
                            thumbnail = state.getPickUpStop().thumbnail!!,
                            headers = imageAuthenticatorProvider?.headers,
                        )
                )
            }

            mapMarkerIdentifier == MarkerType.JOURNEY_START -> {
                // A state with no stops yields null here, which becomes an empty list.
                state.takeIf { it.hasStops() }?.let {
                    listOf(
                            MapMarker.createJourneyStartMarker(
                                mapPoint = MapPoint(point = state.getPoint()),
                                address = TextWrapper(it.getPickUpStop().nameOrAddress),
                                isTappable = isTappable
                            )
                    )
                }
            }

            mapMarkerIdentifier == MarkerType.JOURNEY_END -> {
                state.getDropOffStop()?.let {
                    listOf(
                            MapMarker.createJourneyEndMarker(
                                mapPoint = MapPoint(point = it.point),
                                address = TextWrapper(it.nameOrAddress),
                                isTappable = isTappable
                            )
                    )
                }
            }

            mapMarkerIdentifier == MarkerType.DRIVER_STOP -> {
                // The drop-off title is looked up only for a driver stop that has no name.
                state.getDriverStop()?.let { driverStop ->
                    listOf(
                            MapMarker.createDropoffMarker(
                                mapPoint = MapPoint(point = driverStop.point),
                                address = driverStop.name?.let { TextWrapper(it) }
                                              ?: TextWrapper(getDropoffMarkerTitle(state)),
                                isTappable = isTappable
                            )
                    )
                }
            }

            mapMarkerIdentifier == MarkerType.DRIVER -> {
                // A marker is added only when the state has a vehicle; that marker is built from
                // the whole state together with the marker type.
                state.vehicle?.let {
                    listOf(
                            MapMarker.createVehicleMarker(
                                state = state,
                                mapMarkerIdentifier = mapMarkerIdentifier,
                            )
                    )
                }
            }

            mapMarkerIdentifier == MarkerType.INTERMEDIATE_STOP -> {
                // Only stops flagged isStop are drawn, and they use their point directly, unlike
                // the snapshot path, which uses resolvedPoint.
                createIntermediateMarkers(
                        intermediateStops = state.stops.filter { it.isStop }.map { it.point })
            }

            else -> {
                // Any MarkerType not matched above gets no markers.
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * Keeps the input order and tags each marker with the enum name, a colon and the point's key,
     * so points with equal keys end up with equal tags.
     */
    fun createIntermediateMarkers(intermediateStops: List<Point>): List<MapMarker> =
            intermediateStops.map { waypoint ->
                val stopMarkerIdentifier: String =
                        "${MarkerType.INTERMEDIATE_STOP}:${waypoint.getKey()}"
                MapMarker.createIntermediateStop(mapPoint = MapPoint(point = waypoint),
                                                 tag = stopMarkerIdentifier)
            }
}
