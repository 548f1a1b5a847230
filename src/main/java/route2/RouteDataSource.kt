package route2

import app.geo.Coordinates
import app.route.Route2
import app.route.RouteApi
import com.cydaza.rider.data.route.RouteApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import routedata.RouteRequest
import io.reactivex.Single
import suggestions.toLocationDto
import transportmode.TransportMode

class RouteDataSource(private val definition: RouteApiDefinition) : RouteApi {

    /**
     * Converts each point to a location in the same order and maps the response model to a domain
     * Route2.
     */
    override fun fetchRoute(points: List<Point>, transportMode: TransportMode): Single<Route2> {
        val locations: List<Coordinates> = points.map { it.toLocationDto() }
        return definition.getRoute(RouteRequest(locations, transportMode.mode))
            .map { response -> response.model.toDomainModel() }
    }
}
