/*
 * Implements PaymentGatewayRepository by delegating each call to AddPaymentApiDefinition and
 * reshaping inputs or outputs. Agreement confirmation wraps its four strings in a
 * ConfirmExternalPaymentRequest body. The gateway token call keeps only the redirect URL of the
 * response. Adding a payment method sends the gateway type's value under the gateway_type key and
 * converts the returned model to a domain PaymentMethod.
 */
package payment.gateway

import app.paymentmethod.PaymentMethodApiModel
import app.paymentmethod.toDomain
import com.cydaza.rider.data.payment.direct.AddPaymentApiDefinition
import http.response.RiderResponse
import payment.gateway2.PaymentGatewayRepository
import payment7.GatewayType
import payment8.PaymentMethod
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class AddPaymentRepository(
    private val api: AddPaymentApiDefinition
) : PaymentGatewayRepository {

    override fun confirmAgreement(code: String, gateway: String, anchor: String, agreementId: String): Completable {
        return api.confirmPaymentMethod(
            ConfirmExternalPaymentRequest(
                code = code,
                gateway = gateway,
                anchor = anchor,
                agreementId = agreementId
            )
        )
    }

    override fun fetchGatewayToken(gateway: String): Single<String> {
        return api.getGatewayWebUrl(gateway = gateway).map { it.redirectUrl }
    }

    override fun fetchPaymentMethod(gatewayType: GatewayType): Observable<PaymentMethod> {
        return api.addPaymentMethod(
            mapOf("gateway_type" to gatewayType.value)
        ).map { it.mapResponseToResult() }
    }

    private fun RiderResponse<PaymentMethodApiModel>.mapResponseToResult(): PaymentMethod =
            model.toDomain()
}
