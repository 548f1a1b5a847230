/*
 * Implements EstimatedUserDemandDataSource by fetching through EstimatedUserDemandResource and
 * then applying the injected SchedulerProvider. Callers therefore receive a stream that already
 * has its scheduling applied.
 */
package demand.estimate

import com.cydaza.rider.domain.deviceposition.model.Point
import java.util.Date
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class EstimatedUserDemandRepository(
    private val resource: EstimatedUserDemandResource,
    private val threadScheduler: SchedulerProvider
) : EstimatedUserDemandDataSource {

    /**
     * Passes the point and time to the resource unchanged, then calls applySchedulersObservable
     * with threadScheduler on the returned stream.
     */
    override fun fetchEstimate(point: Point, time: Date): Observable<EstimatedUserDemandInformation> =
        resource
            .fetchEstimate(point, time)
            .applySchedulersObservable(threadScheduler)
}
