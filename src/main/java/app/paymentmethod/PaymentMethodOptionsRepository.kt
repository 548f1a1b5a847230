/*
 * Fetches payment method options for a product and filter. The filter becomes its query value, and
 * each response's model becomes a domain result.
 */
package app.paymentmethod

import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition
import http.response.RiderResponse
import payment.method.PaymentMethodOptionsApi
import payment7.PaymentMethodFilter
import payment7.PaymentMethodOptionsResult
import io.reactivex.Observable as r_2

class PaymentMethodOptionsRepository(private val api: PaymentMethodOptionsApiDefinition) : PaymentMethodOptionsApi {

    override fun getPaymentMethodOptions(productId: String?, filter: PaymentMethodFilter): r_2<PaymentMethodOptionsResult> = api
        .getPaymentMethodOptions(productId, filter.toQueryParam())
        .map { it.extractPayload() }

    private fun RiderResponse<PaymentMethodOptionsApiModel>.extractPayload(): PaymentMethodOptionsResult = model.toDomain()
}
