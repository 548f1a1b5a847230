/*
 * Contract implemented by EstimatedUserDemandRepository that returns an estimate for a point and
 * time as an Observable.
 */
package demand.estimate

import com.cydaza.rider.domain.deviceposition.model.Point
import java.util.Date
import io.reactivex.Observable

interface EstimatedUserDemandDataSource {
    fun fetchEstimate(point: Point, time: Date): Observable<EstimatedUserDemandInformation>
}
