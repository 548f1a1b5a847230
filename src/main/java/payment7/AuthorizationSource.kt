/*
 * Contract that turns a payment type string into a single WebViewRequest.
 */
package payment7

import io.reactivex.Single as a0_2

interface AuthorizationSource {
    fun getPaymentMethodAuthorization(type: String): a0_2<WebViewRequest>
}
