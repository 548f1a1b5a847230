/*
 * Dagger bindings that assemble the credit card stack bottom-up. Two Retrofit service definitions
 * feed one CreditCardApiClient exposed as JalrevikApi, which backs CreditCardResource. That
 * resource, together with the user repository and a scheduler, builds the
 * CreditCardPaymentMethodProvider. None of these bindings is scoped, so each injection gets a
 * fresh instance.
 */
package app.payment.creditcard

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment.HttpClientProvider
import app.environment.MetricsInterceptor
import app.environment2.Environment2
import app.user3.UserRepository
import com.cydaza.rider.data.payment.card.CreditCardApiClient
import com.cydaza.rider.data.payment.card.CreditCardApiDefinition
import com.cydaza.rider.data.payment.card.JalrevikApiDefinition
import creditcard.CreditCardPaymentMethodProvider
import creditcard.CreditCardPaymentMethodProviderImpl
import creditcard.CreditCardResource
import creditcard.JalrevikApi
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module
class CreditCardModule {

    /**
     * Callers depend only on the CreditCardPaymentMethodProvider interface; the implementation
     * class is chosen here.
     */
    @Provides
    fun provideCreditCardRepository(
        creditCardResource: CreditCardResource,
        userResource: UserRepository,
        threadScheduler: SchedulerProvider2
    ): CreditCardPaymentMethodProvider {
        return CreditCardPaymentMethodProviderImpl(creditCardResource, userResource, threadScheduler)
    }

    /**
     * One CreditCardApiClient wraps both the server definition and the Jalrevik definition behind
     * the JalrevikApi type.
     */
    @Provides
    fun provideCreditCardApi(
        creditCardApiDefinition: CreditCardApiDefinition,
        jalrevikApiDefinition: JalrevikApiDefinition
    ): JalrevikApi =
        CreditCardApiClient(creditCardApiDefinition, jalrevikApiDefinition)

    /**
     * Uses the shared ApiClient and the environment's server URL, unlike the Jalrevik definition
     * below.
     */
    @Provides
    fun provideCreditCardApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): CreditCardApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(CreditCardApiDefinition::class)

    /**
     * The resource sees only the JalrevikApi type, so it reaches both service definitions through
     * CreditCardApiClient.
     */
    @Provides
    fun provideCreditCardResource(creditCardApi: JalrevikApi): CreditCardResource =
        CreditCardResource(creditCardApi)

    /**
     * Built with the app.environment RetrofitServiceFactory rather than the api one. It gets an
     * HttpClientProvider wrapping the metrics interceptor instead of the shared ApiClient, and no
     * base URL is passed here.
     */
    @Provides
    fun provideJalrevikApiDefinition(metricsInterceptor: MetricsInterceptor): JalrevikApiDefinition =
        app.environment.RetrofitServiceFactory(jalrevikApiClient = HttpClientProvider(metricsInterceptor))
            .createService(JalrevikApiDefinition::class)

}
