/*
 * Binds PaymentMethodProvider to a PaymentMethodResolver built from the local payment method
 * repository and the user repository, with UserUseCaseModule included in the graph.
 */
package app.di15

import dagger.Module
import dagger.Provides
import app.user3.UserRepository
import payment.method.PaymentMethodRepository
import payment3.PaymentMethodProvider
import payment3.PaymentMethodResolver

@Module(
    includes = [UserUseCaseModule::class]
)
class PaymentMethodModule {
    @Provides
    fun providePaymentMethodsUseCase(
        localPaymentMethodResource: PaymentMethodRepository, userResource: UserRepository
    ): PaymentMethodProvider =
        PaymentMethodResolver(
            localPaymentMethodResource = localPaymentMethodResource,
            userResource = userResource
        )
}
