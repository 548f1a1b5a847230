/*
 * Implements the estimated demand API by requesting an estimate for a point and a time from the
 * API definition, then mapping each response's model to the domain type.
 */
package demand.api

import app.util.DateFormatter
import com.cydaza.rider.data.userdemand.UserDemandApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import demand.estimate.EstimatedUserDemandApi
import demand.estimate.EstimatedUserDemandInformation
import http.response.RiderResponse
import io.reactivex.Observable
import java.util.Date
import suggestions.toLocationDto

class UserDemandDataSource(
    private val definition: UserDemandApiDefinition
) : EstimatedUserDemandApi {

    override fun fetchEstimate(point: Point, time: Date): Observable<EstimatedUserDemandInformation> {
        // Casts the response model to the API model. If the model is null or of another type, the
        // cast throws, and map delivers that exception downstream as an error.
        val mapResponse = { response: RiderResponse<EstimatedUserDemandInformationApiModel> ->
            val model : EstimatedUserDemandInformationApiModel = response.model as EstimatedUserDemandInformationApiModel
            model.toDomain()
        }
        // Before the request, the point is converted to a location object and the time to a string
        // by DateFormatter.
        return definition.getEstimation(point.toLocationDto(), DateFormatter.format(time))
            .map(mapResponse)
    }
}
