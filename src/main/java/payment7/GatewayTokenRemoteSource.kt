/*
 * Fetches a gateway token by passing the gateway name straight to
 * PaymentMethodRepository.getGatewayToken.
 */
package payment7

import payment.method.PaymentMethodRepository

class GatewayTokenRemoteSource(
    private val paymentResource: PaymentMethodRepository
) : GatewayTokenSource {

    override fun getGatewayToken(gateway: String) = paymentResource
        .getGatewayToken(gateway)
}
