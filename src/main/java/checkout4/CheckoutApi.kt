/*
 * Declares the remote call that turns a CheckoutRequest into an Observable of
 * CheckoutConfiguration.
 */
package checkout4

import com.cydaza.rider.domain.checkout.CheckoutConfiguration
import io.reactivex.Observable

interface CheckoutApi {
    /**
     * Retrieves checkout information from backend.
     */
    fun fetchCheckout (request : CheckoutRequest): Observable<CheckoutConfiguration>
}
