/*
 * Dagger bindings for the selector's data and gateway checks. The option source is a remote source
 * over the payment method repository. External gateway availability is answered by a
 * WebEngineGatewayAvailability backed by a CustomTabsAvailability built from the context. With no
 * scope annotations, each injection gets new instances.
 */
package payment.selector

import android.content.Context
import app.web.CustomTabsAvailability
import dagger.Module
import dagger.Provides
import webengine.WebEngineManager
import payment.method.PaymentMethodRepository
import payment7.GatewayAvailabilityProvider
import payment7.PaymentMethodRemoteSource
import payment7.PaymentMethodSource
import payment7.WebEngineGatewayAvailability

@Module
class PaymentSelectorModule {

    @Provides
    fun provideGetPaymentMethodOptions(paymentResource: PaymentMethodRepository): PaymentMethodSource {
        return PaymentMethodRemoteSource(paymentResource)
    }

    @Provides
    fun provideExternalGateway(webEngineManager: WebEngineManager): GatewayAvailabilityProvider = WebEngineGatewayAvailability(webEngineManager)

    @Provides
    fun provideWebEngineManager(context: Context): WebEngineManager = CustomTabsAvailability(context)
}
