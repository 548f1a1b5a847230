/*
 * Read-only bundle of journey and payment parameters sent to CheckoutApi; CheckoutResource also
 * builds its cache key from several of these fields.
 */
package checkout4

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.domain.journey.Stop
import java.util.Date

class CheckoutRequest(
    val type: EstimationType,
    val startAt: Date?,
    val stops : List<Stop>,
    val serviceType : ServiceType,
    val hasElectronicPaymentMethod: Boolean,
    val paymentMethodId: String?,
    val paymentGateway: String?,
    val productGroupId: String?,
    val forceRecalculation : Boolean,
    val isWorkJourney: Boolean
)
