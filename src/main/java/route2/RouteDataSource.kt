/*
 * Adapts a route API definition to RouteApi: it converts device points to coordinates, sends them
 * with the transport mode's value and maps the response model to the domain Route.
 */
package route2

import app.geo.Coordinates
import app.route.Route as Route2
import app.route.RouteApi
import com.cydaza.rider.data.route.RouteApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import routedata.RouteRequest
import io.reactivex.rxjava3.core.Single
import suggestions.toLocationDto
import transportmode.TransportMode

class RouteDataSource(private val definition: RouteApiDefinition) : RouteApi {

    override fun fetchRoute(points: List<Point>, transportMode: TransportMode): Single<Route2> {
        val locations: List<Coordinates> = points.map { it.toLocationDto() }
        // The mapped result is exposed as a Flowable and then wrapped back into an RxJava 3 Single
        // through the Publisher interface, and an empty source signals NoSuchElementException
        // instead of success.
        return Single.fromPublisher(definition.getRoute(RouteRequest(locations, transportMode.mode))
            .map { response -> response.model.toDomainModel() }.toFlowable())
    }
}
