/*
 * Builds a CheckoutRequest from the caller's journey data and the current user's payment details,
 * optionally clears the checkout cache, then loads checkout through CheckoutResource.
 */
package checkout4

import app.journey.state2.ServiceType
import app.user3.UserRepository
import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.domain.journey.Stop
import io.reactivex.Completable
import java.util.Date

class CheckoutRepositoryImpl(
    val checkoutResource: CheckoutResource,
    val userResource : UserRepository
) : CheckoutRepository {

    /**
     * If ignoreCache or forceRecalculation is set, the whole cache is deleted first, so no earlier
     * cached entry is returned. The load is only subscribed after clearing completes, and a
     * clearing error ends the chain. The request, including the user's payment fields, is built
     * when execute runs, not at subscription.
     */
    override fun execute(
        startAt : Date?,
        stops : List<Stop>,
        serviceType : ServiceType,
        ignoreCache : Boolean,
        forceRecalculation : Boolean,
        productGroupId: String?,
        isWorkJourney: Boolean
    ) =
        (if(ignoreCache||forceRecalculation) checkoutResource.clearCache() else Completable.complete())
            .andThen(checkoutResource.loadCheckout(
                CheckoutRequest(
                    EstimationType.fromStartAt(startAt),
                    startAt,
                    stops, serviceType,
                    userResource.getCurrentUserFiltered().hasElectronicPaymentMethod,
                    userResource.getCurrentUserFiltered().currentPaymentMethodId,
                    userResource.getCurrentUserFiltered().userPaymentMethod?.gateway,
                    productGroupId, forceRecalculation, isWorkJourney
                )
            ))
}
