/*
 * Turns a journey's stream of trip UI states into route events. Each matching state is reported as
 * it is, converted into a route state, and handed to the route calculator, whose marker updates
 * become driver-move and route-drawing events. The last emitted driver position, bearing and route
 * segments are kept in fields, so each new state is animated from where the marker last was rather
 * than from the raw reported location. One DisposeBag holds the live subscription, and disposing
 * it also closes the flow.
 */
package app.journey.route

import com.cydaza.rider.domain.deviceposition.model.Point
import app.deviceposition2.toPair
import app.disposal.DisposeBag
import app.disposal.addTo
import driver.motion.DriverMarkerUpdate
import driver.motion.DriverRouteInfo
import driver.motion.DriverRouteState
import driver.motion.SegmentedRoute
import io.reactivex.rxkotlin.subscribeBy
import app.quanevan.QuaneVan
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import logging.logger
import app.rxutil.justOrEmpty
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter.DetailedStateChange.CalneRiaStateChange
import app.alvalin.StateChangeFilter.DetailedStateChange.NewLocationChange
import app.alvalin.StateChangeFilter.DetailedStateChange.RouteChange
import app.alvalin.TripUiState
import app.alvalin.UiStateName

internal class JourneyRouteTracker(
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val driverRouteCalculator: DriverRouteCalculator,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DriverRouteRepository {

    /**
     * Last marker position produced by the calculator, seeded from the initial state;
     * buildRouteState uses it as the start of the next animation.
     */
    private var currentPoint: Point? = null
    private var bearing: Float? = null
    /**
     * Route segments last sent as ShowDriverRoute, with the first segment already rewritten from
     * the driver's position; null until a route has been emitted.
     */
    private var routeSegments: List<List<Pair<Double, Double>>>? = null
    private var disposables = DisposeBag()

    override fun observeDriverRoute(
        journeyId: String,
        travelStateUIName: UiStateName,
        state: TripUiState.RhUiState.RhActiveUiState
    ): Flow<DriverRouteEvent> {
        // Seeding before collection starts means the first built route state begins at the given
        // location instead of a position left over from an earlier journey.
        currentPoint = state?.state?.location?.point
        bearing = state?.state?.location?.bearing?.toFloat()

        return callbackFlow {
            withContext(defaultDispatcher) {
                // Drops any subscription left from an earlier call so an older stream stops
                // writing the shared fields.
                disposables.dispose()
                // Emits the given state first, then each later location, route or matching state
                // change for this UI state; switchMap drops the previous state's calculator stream
                // once a new state arrives, and disposal closes the channel so collectors
                // complete.
                subscribeToTravelStatesUIUseCase
                    .executeOnlyForState<_, TripUiState.RhUiState.RhActiveUiState>(
                        journeyId,
                        NewLocationChange.or(RouteChange).or(CalneRiaStateChange),
                        onlyForState = travelStateUIName
                    )
                    .startWith(state.justOrEmpty())
                    .doOnNext { trySend(DriverRouteEvent.NewState(it.state)) }
                    .map { buildRouteState(it.state) }
                    .switchMap { driverRouteCalculator.streamMarkerUpdates(it) }
                    .doOnDispose { close() }
                    .subscribeBy(
                        onError = { logger().error(it.message.toString()) },
                        onNext = { (journeyRouteState, driverUpdate) ->
                            emitRouteSegments(
                                journeyRouteState.realInfo,
                                driverUpdate
                            )
                            trySend(DriverRouteEvent.MoveDriver(driverUpdate))
                            currentPoint = toPoint(driverUpdate.latLng)
                            bearing = driverUpdate.bearing
                        }
                    )
                    .addTo(disposables)
            }
            // Runs when the collector cancels or the channel closes, tearing down the Rx chain.
            awaitClose {
                disposables.dispose()
            }
        }
    }

    /**
     * Disposing also closes any open flow through the chain's doOnDispose.
     */
    override fun clear() {
        disposables.dispose()
    }

    private fun ProducerScope<DriverRouteEvent>.emitRouteSegments(
        realInfo: DriverRouteInfo,
        driverUpdate: DriverMarkerUpdate
    ) {
        // Without a route nothing is sent and routeSegments keeps its previous value.
        if (realInfo.hasRoute()) {
            // The first segment starts at the driver's position followed by its upcoming points
            val driverSegment =
                realInfo.route!!.route.mapIndexed { index, list ->
                    if (index == 0) {
                        val replacement = listOf(toPoint(driverUpdate.latLng).toPair())
                        // The first upcoming point is skipped because the driver's own position
                        // takes its place; e.g. driver at D, next points [N0, N1], first segment
                        // [A, B] gives [D, N1, A, B], and later segments are copied unchanged.
                        val aOtras = driverUpdate.nextPoints.drop(1).map { it.point.toPair() }
                        replacement + aOtras + list.map { Pair(it.first, it.second) }
                    } else {
                        list.map { Pair(it.first, it.second) }
                    }
                }
            routeSegments = driverSegment
            trySend(DriverRouteEvent.ShowDriverRoute(driverSegment))
        }
    }

    /**
     * Pairs the route from the incoming state with the tracker's own last position, bearing and
     * segments, falling back to the state's location when no position is known yet.
     */
    private fun buildRouteState(state: QuaneVan): DriverRouteState {
        return DriverRouteState(
            DriverRouteInfo(
                state.location.point,
                state.location.bearing?.toFloat(),
                SegmentedRoute(state.stops.extractRoutes())
            ),
            DriverRouteInfo(
                currentPoint ?: state.location.point,
                bearing,
                routeSegments?.let { SegmentedRoute(it) }
            )
        )
    }
}
