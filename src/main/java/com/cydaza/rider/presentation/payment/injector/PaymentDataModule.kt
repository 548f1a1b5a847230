/*
 * Builds the payment-method data layer. Two Retrofit service definitions are created against the
 * server API URL from Environment2, using the shared ApiClient, and each is wrapped in an API
 * adapter. PaymentMethodRepository combines those adapters with the gateway repository, the user
 * repository and a Context-backed local store. Only that repository is @Reusable, so every other
 * binding is built anew on each request.
 */
package com.cydaza.rider.presentation.payment.injector

import android.content.Context
import api.ApiClient
import api.RetrofitServiceFactory
import app.user3.UserRepository
import app.environment2.Environment2
import app.paymentmethod.PaymentMethodLocalDataSource
import app.paymentmethod.PaymentMethodOptionsRepository
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule
import dagger.Module
import dagger.Provides
import dagger.Reusable
import payment.gateway2.PaymentGatewayRepository
import payment.method.LocalPaymentMethodStore
import payment.method.PaymentMethodApi
import payment.method.PaymentMethodOptionsApi
import payment.method.PaymentMethodRepository

@Module(includes = [ProfileVerificationEventModule::class])
class PaymentDataModule {

    /**
     * The constructor takes the local store before the user repository, which is the reverse of
     * this parameter list. Keep the positional arguments in the constructor's order.
     */
    @Provides
    @Reusable
    fun providePaymentRepository(
        paymentApi: PaymentMethodApi,
        paymentMethodOptionsApi: PaymentMethodOptionsApi,
        addPaymentApi: PaymentGatewayRepository,
        userResource: UserRepository,
        localPaymentMethodDataSource: LocalPaymentMethodStore
    ): PaymentMethodRepository {
        return PaymentMethodRepository(
            paymentApi,
            paymentMethodOptionsApi,
            addPaymentApi,
            localPaymentMethodDataSource,
            userResource
        )
    }

    @Provides
    fun providePaymentMethodApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): PaymentMethodApiDefinition {
        // The base URL is read from Environment2 each time this runs. Because the binding has no
        // scope, each request makes a new factory and a new service.
        return RetrofitServiceFactory(environment.getServerApiUrl(), client)
            .createService(PaymentMethodApiDefinition::class)
    }

    @Provides
    fun provideLocalPaymentMethodDataSource(
        context: Context
    ): LocalPaymentMethodStore = PaymentMethodLocalDataSource(context)

    /**
     * Returns app.paymentmethod.PaymentMethodRepository, a different class from the
     * payment.method.PaymentMethodRepository built above. It is exposed here only as
     * PaymentMethodApi.
     */
    @Provides
    fun providePaymentMethodApi(
        paymentMethodApiDefinition: PaymentMethodApiDefinition
    ): PaymentMethodApi = app.paymentmethod.PaymentMethodRepository(paymentMethodApiDefinition)

    @Provides
    fun providePaymentMethodOptionsApi(
        paymentMethodOptionsApiDefinition: PaymentMethodOptionsApiDefinition
    ): PaymentMethodOptionsApi = PaymentMethodOptionsRepository(paymentMethodOptionsApiDefinition)

    @Provides
    fun providePaymentMethodOptionsApiDefinition(
        environment: Environment2,
        cydazaApiClient: ApiClient
    ): PaymentMethodOptionsApiDefinition {
        return RetrofitServiceFactory(environment.getServerApiUrl(), cydazaApiClient)
            .createService(PaymentMethodOptionsApiDefinition::class)
    }
}
