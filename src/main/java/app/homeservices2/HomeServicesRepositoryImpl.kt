/*
 * Loads home services for a position. The point becomes a location DTO for the API call, and the
 * entries of each emitted response are mapped to domain services.
 */
package app.homeservices2

import app.homeservices.HomeServicesSource
import com.cydaza.rider.data.homeservices.HomeServicesApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.homeservices.HomeService
import io.reactivex.Observable
import suggestions.toLocationDto

class HomeServicesRepositoryImpl(private val apiDefinition: HomeServicesApiDefinition) : HomeServicesSource {

    /**
     * mapNotNull drops entries whose toHomeService returns null, so the list can be shorter than
     * the response. Errors from the API observable pass through unchanged.
     */
    override fun loadHomeServices(location: Point): Observable<List<HomeService>> =
        apiDefinition.getHomeServices(location.toLocationDto())
            .map { response -> response.model.mapNotNull { it.toHomeService() } }
}
