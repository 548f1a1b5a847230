/*
 * Declares one operation that yields an Observable of Estimation for a start time and stops. All
 * the flags default to false and serviceType defaults to Standard, so callers pass only the values
 * that differ.
 */
package app.estimation

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.estimate.Estimation
import com.cydaza.rider.domain.journey.Stop
import java.util.Date
import io.reactivex.Observable

interface EstimateUseCase {
  fun execute(
    startAt: Date?,
    stops: List<Stop>,
    serviceType: ServiceType = ServiceType.Standard,
    forceNewEstimation: Boolean = false,
    productGroupId: String?,
    forceNewBackendEstimation: Boolean = false,
    isWorkJourney: Boolean = false,
    allowPriceWatcher: Boolean = false,
    allowPriceWatcherV2: Boolean = false,
    priceWatcherPush: Boolean = false
  ): Observable<Estimation>
}
