/*
 * Declares the remote call that answers an EstimationRequest with an Observable of Estimation.
 */
package app.estimation

import com.cydaza.rider.domain.estimate.Estimation
import io.reactivex.Observable

interface EstimationApi {
  fun requestEstimation(request: EstimationRequest): Observable<Estimation>
}
