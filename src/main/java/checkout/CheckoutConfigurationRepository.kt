/*
 * Fetches a checkout configuration for a request and converts the reply to the domain model, so
 * that every failure reaches subscribers as a checkout exception. The request is turned into its
 * API form, the response's model is cast and converted using the injected clock, and any error on
 * the way, including a failed cast, goes through mapError.
 */
package checkout

import app.checkout.response.CheckoutConfigurationResponse
import app.checkout2.toCheckoutRequestApiModel
import app.injection.Clock2
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.data.checkout.CheckoutApiDefinition
import com.cydaza.rider.domain.checkout.CheckoutConfiguration
import io.reactivex.Observable
import io.reactivex.ObservableSource
import checkout4.CheckoutApi
import checkout4.CheckoutException2 as CheckoutException
import checkout4.CheckoutRequest

class CheckoutConfigurationRepository(
    private val api: CheckoutApiDefinition,
    private val timeProvider: Clock2
) : CheckoutApi {

    override fun fetchCheckout(request: CheckoutRequest): Observable<CheckoutConfiguration> {
        return api.requestCheckoutConfiguration(request.toCheckoutRequestApiModel())
            .map { it.model as CheckoutConfigurationResponse }
            .map { it.toCheckoutConfiguration(timeProvider) }
            .onErrorResumeNext(::mapError)
    }
    
    fun mapError(throwable: Throwable): ObservableSource<CheckoutConfiguration> {
        // An unprocessable-entity server error becomes Unspecified, and any other throwable is
        // wrapped so that its cause is kept.
        return if (throwable is CydazaServerException && throwable.isUnprocessableEntity()) {
            Observable.error(CheckoutException.Unspecified())
        } else {
            Observable.error(CheckoutException.Wrapped(throwable))
        }
    }
}
