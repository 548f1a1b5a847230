/*
 * Contract that returns an estimate for a given point and time as an RxJava Observable.
 */
package demand.estimate

import com.cydaza.rider.domain.deviceposition.model.Point
import java.util.Date
import io.reactivex.Observable

interface EstimatedUserDemandApi {
    fun fetchEstimate(point: Point, time: Date): Observable<EstimatedUserDemandInformation>
}
