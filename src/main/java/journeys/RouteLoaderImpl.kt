/*
 * Fetches a route from the repository and delivers it as a Single on the thread scheduler's
 * threads.
 */
package journeys

import app.route.Route
import app.route.RouteRepository
import com.cydaza.rider.domain.deviceposition.model.Point
import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle
import transportmode.TransportMode
import io.reactivex.Single as a0_2

class RouteLoaderImpl constructor(
    private val routeResource: RouteRepository,
    private val threadScheduler: ThreadScheduler
) : RouteLoader {
    /**
     * The DRIVING default comes from RouteLoader, since an override cannot redeclare defaults.
     * fromPublisher signals an error if the Flowable emits no item or more than one.
     */
    override fun loadRoute(stopPoints: List<Point>, transportMode: TransportMode): a0_2<Route> =
        a0_2.fromPublisher(routeResource.fetchRoute(stopPoints, transportMode).toFlowable()).applySchedulersSingle(threadScheduler)
}
