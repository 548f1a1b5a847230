/*
 * Draws a journey on a map screen from a JourneyMapViewState fetched on each resume. The state's
 * stops become map points that set the initial camera and place the endpoint and intermediate
 * markers. When no encoded route is stored, the same points are sent to the route loader. Markers
 * and segments go into fresh lists on each render and are handed to the view; while no view is
 * attached, those calls do nothing.
 */
package app.journey.map

import app.disposal.addTo
import app.imageloader.TextWrapper
import app.journey.ui2.JourneyStopUi
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.map.overlay.toDomainPoint
import app.presentation.base.BasePresenter
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.map.InitialMapConfiguration
import com.cydaza.rider.presentation.customviews.map.MapMarker
import journeys.RouteLoader as LoadRoute
import logging3.loggerOf
import maps.route.RouteSegment
import maps.route.RouteSegmentFactory
import viewstate.ViewStateLookup

class JourneyMapPresenter(
        private val viewStateLoader: ViewStateLookup,
        private val getRoute: LoadRoute,
        private val resourcesProvider: StringProvider
) : BasePresenter<JourneyMapView>() {
    override fun onResumePresenter() {
        super.onResumePresenter()
        loadViewState()
    }

    private fun loadViewState() {
        // Nothing is drawn when the lookup yields null; otherwise the camera, markers and routes
        // are set in that order from the same stop points.
        viewStateLoader.popViewState<JourneyMapViewState>(JourneyMapView::class)?.let { viewState ->
            val mapPoints: List<MapPoint> = viewState.stops.map(JourneyStopUi::mapPoint)
            showMapConfig(mapPoints)
            renderMap(mapPoints, viewState)
            renderRoutes(viewState)
        }
    }

    private fun showMapConfig(mapPoints: List<MapPoint>) {
        val config = InitialMapConfiguration.WithMapPoints(
                mapPoints = mapPoints,
                zoomLevel = ZoomLevel.LITTLE_MEDIUM
        )

        view?.setMapConfig(config)
    }

    private fun renderRoutes(viewState: JourneyMapViewState) {
        val segments = mutableListOf<RouteSegment>()
        // A stored routePath is drawn directly; without one, the route is requested for the stop
        // points and drawn when it arrives.
        when {
            viewState.routePath != null -> {
                addRoutePolylines(
                        segments,
                        viewState.estimatedRoutePath,
                        viewState.changedDuringJourney,
                        viewState.routePath
                )
            }
            else -> {
                // On success the callback appends to this same segments list and pushes it to the
                // view again; on error it only logs, so the routes stay empty.
                viewState.stops.map { it.mapPoint.toDomainPoint() }.let { points ->

                    getRoute.loadRoute(points).subscribeBy(
                            onError = { error ->
                                loggerOf(segments).error(error, "Error loading the route")
                            },
                            onSuccess = { route ->
                                addRoutePolylines(segments, routePath = route.path)
                                view?.showRoutes(segments)
                            })
                            .addTo(disposables)
                }
            }
        }

        // Runs straight after the branch, so in the loading case it shows an empty list unless
        // loadRoute emits synchronously.
        view?.showRoutes(segments)
    }

    private fun renderMap(mapPoints: List<MapPoint>, viewState: JourneyMapViewState) {
        val markers = mutableListOf<MapMarker>()
        addStopMarkers(markers, viewState)

        addEndpointMarkers(markers, mapPoints, viewState)
        view?.showMarkers(markers)
    }

    private fun addStopMarkers(markers: MutableList<MapMarker>, viewState: JourneyMapViewState) {
        // Only when requestedStops is non-null do secondary markers go on its first and last
        // points; an empty list makes first() throw.
        viewState.requestedStops?.map(JourneyStopUi::mapPoint)?.let { mapPoints ->
            markers.add(MapMarker.createOriginPointSecondary(mapPoints.first()))
            markers.add(MapMarker.createDestinationPointSecondary(mapPoints.last()))
        }
    }

    private fun addRoutePolylines(
            segments: MutableList<RouteSegment>,
            estimatedRoutePath: String? = null,
            changedDuringJourney: Boolean = false,
            routePath: String
    ) {
        // The estimated path is drawn, in color_secondary_polyline and ahead of routePath, only
        // when it is present and changedDuringJourney is true; otherwise routePath is the single
        // segment.
        if (estimatedRoutePath != null && changedDuringJourney) {
            val mainSegment = RouteSegmentFactory.buildEncodedSegment(estimatedRoutePath, R.color.color_secondary_polyline)
            segments.add(mainSegment)
        }
        val secondarySegment = RouteSegmentFactory.buildEncodedSegment(routePath, R.color.color_polyline)
        segments.add(secondarySegment)
    }

    private fun addEndpointMarkers(markers: MutableList<MapMarker>, mapPoints: List<MapPoint>, viewState: JourneyMapViewState) {
        markers.add(
                MapMarker.createJourneyStart(
                        point = mapPoints.first(),
                        title = TextWrapper(originTitleOrDefault(viewState.originTitle)),
                        drawable = R.drawable.ic_originroute
                )
        )

        // Indices 1..size-2 cover the points between the ends: 4 points give intermediate markers
        // at 1 and 2, and 2 points give an empty range. With one point, the start and end markers
        // share it; an empty list throws at first().
        for (index in IntRange(1, mapPoints.size - 2)) {
            markers.add(MapMarker.createIntermediatePoint(mapPoints[index]))
        }
        markers.add(
                MapMarker.createJourneyEnd(
                        point = mapPoints.last(),
                        title = TextWrapper(destinationTitleOrDefault(viewState.destinationTitle)),
                        drawable = R.drawable.ic_destinationroute
                )
        )
    }

    /**
     * A null or blank title, such as "  ", falls back to the default origin string;
     * destinationTitleOrDefault follows the same rule.
     */
    private fun originTitleOrDefault(originTitle: String?): String {
        originTitle?.let {
            if (originTitle.isNotBlank()) return originTitle
        }
        return resourcesProvider.getString(R.string.previous_journeys_default_origin)
    }

    private fun destinationTitleOrDefault(destinationTitle: String?): String {
        destinationTitle?.let {
            if (destinationTitle.isNotBlank()) return destinationTitle
        }
        return resourcesProvider.getString(R.string.previous_journeys_default_destination)
    }
}
