/*
 * Produces a PaymentMethodRepository by calling PaymentDataModule.providePaymentRepository with
 * five dependencies: two APIs, a gateway repository, a user repository and a local payment method
 * store. It depends on the data module, not the presenter module. The constructor or create keeps
 * one Provider per dependency. get() resolves all five and routes them through the static
 * provideOptions, which makes the module call.
 */
package com.cydaza.rider.presentation.payment.injector;

import payment.gateway2.PaymentGatewayRepository;
import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;
import app.user3.UserRepository;

public final class PaymentOptionsProvider implements di.Factory<PaymentMethodRepository> {
    public final PaymentDataModule module;
    /**
     * First of five Providers; get() passes them in declaration order, which matches the parameter
     * order of provideOptions: PaymentMethodApi, PaymentMethodOptionsApi,
     * PaymentGatewayRepository, UserRepository, LocalPaymentMethodStore.
     */
    public final dagger.internal.Provider<PaymentMethodApi> requestProvider;
    public final dagger.internal.Provider<PaymentMethodOptionsApi> responseProvider;
    public final dagger.internal.Provider<PaymentGatewayRepository> repositoryProvider;
    public final dagger.internal.Provider<UserRepository> localeProvider;
    public final dagger.internal.Provider<LocalPaymentMethodStore> configProvider;

    /**
     * Only stores references; nothing is resolved until get().
     */
    public PaymentOptionsProvider(PaymentDataModule paymentDataModule, dagger.internal.Provider<PaymentMethodApi> requestProvider, dagger.internal.Provider<PaymentMethodOptionsApi> responseProvider, dagger.internal.Provider<PaymentGatewayRepository> repositoryProvider, dagger.internal.Provider<UserRepository> localeProvider, dagger.internal.Provider<LocalPaymentMethodStore> configProvider) {
        this.module = paymentDataModule;
        this.requestProvider = requestProvider;
        this.responseProvider = responseProvider;
        this.repositoryProvider = repositoryProvider;
        this.localeProvider = localeProvider;
        this.configProvider = configProvider;
    }

    public static PaymentOptionsProvider create(PaymentDataModule paymentDataModule, dagger.internal.Provider<PaymentMethodApi> requestProvider, dagger.internal.Provider<PaymentMethodOptionsApi> responseProvider, dagger.internal.Provider<PaymentGatewayRepository> repositoryProvider, dagger.internal.Provider<UserRepository> localeProvider, dagger.internal.Provider<LocalPaymentMethodStore> configProvider) {
        return new PaymentOptionsProvider(paymentDataModule, requestProvider, responseProvider, repositoryProvider, localeProvider, configProvider);
    }

    public static PaymentMethodRepository provideOptions(PaymentDataModule paymentDataModule, PaymentMethodApi paymentMethodApi, PaymentMethodOptionsApi paymentMethodOptionsApi, PaymentGatewayRepository paymentGatewayRepository, UserRepository userRepository, LocalPaymentMethodStore localPaymentMethodStore) {
        // The module's return value passes through di.Preconditions.e before reaching the caller.
        return di.Preconditions.e(paymentDataModule.providePaymentRepository(paymentMethodApi, paymentMethodOptionsApi, paymentGatewayRepository, userRepository, localPaymentMethodStore));
    }

    @Override // javax.inject.Provider
    public PaymentMethodRepository get() {
        // Every call to get() calls providePaymentRepository again, with a fresh Provider lookup
        // for each of the five inputs.
        return provideOptions(this.module, this.requestProvider.get(), this.responseProvider.get(), this.repositoryProvider.get(), this.localeProvider.get(), this.configProvider.get());
    }
}
