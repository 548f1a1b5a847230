/*
 * Bundles every input of one estimation into an immutable value passed to EstimationApi and
 * EstimationService. The service keys its cache only on stops, serviceType, startAt, the payment
 * method id, productGroupId and isWorkJourney, so the other fields never separate cache entries.
 */
package app.estimation

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import java.util.Date

data class EstimationRequest(
  val type: EstimationType,
  val startAt: Date?,
  val stops: List<Stop>,
  val serviceType: ServiceType,
  val paymentMethodInfo: PaymentMethodInfo?,
  val productGroupId: String?,
  val hasElectronicPaymentMethod: Boolean,
  val forceNewBackendEstimation: Boolean,
  val isWorkJourney: Boolean,
  val allowPriceWatcher: Boolean,
  val allowPriceWatcherV2: Boolean,
  val priceWatcherPush: Boolean
)
