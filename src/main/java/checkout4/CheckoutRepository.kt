/*
 * Declares the checkout lookup entry point; by default it uses standard service, cached and
 * personal results.
 */
package checkout4

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.checkout.CheckoutConfiguration
import com.cydaza.rider.domain.journey.Stop
import io.reactivex.Observable
import java.util.Date

interface CheckoutRepository {
    /**
     * productGroupId has no default but follows defaulted parameters, so callers that skip earlier
     * defaults must pass it by name.
     */
    fun execute(
        startAt : Date?,
        stops : List<Stop>,
        serviceType : ServiceType = ServiceType.Standard,
        ignoreCache : Boolean = false,
        forceRecalculation : Boolean = false,
        productGroupId: String?,
        isWorkJourney: Boolean = false
    ): Observable<CheckoutConfiguration>
}
