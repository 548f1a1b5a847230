/*
 * Wraps EstimatedUserDemandApi and forwards each fetch to it. It returns the API's Observable
 * without changing it.
 */
package demand.estimate

import com.cydaza.rider.domain.deviceposition.model.Point
import java.util.Date
import io.reactivex.Observable

class EstimatedUserDemandResource(
    private val api: EstimatedUserDemandApi
) {
    fun fetchEstimate(point: Point, time: Date): Observable<EstimatedUserDemandInformation> =
        api.fetchEstimate(point, time)
}
