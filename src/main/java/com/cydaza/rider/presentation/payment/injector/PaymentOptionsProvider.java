package com.cydaza.rider.presentation.payment.injector;

import payment.gateway2.PaymentGatewayRepository;
import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;
import app.user3.UserRepository;

/**
 * Builds the payment method repository through the data module. The field names do not describe
 * the types they hold, so wire by type and position.
 */
public final class PaymentOptionsProvider implements di.Factory<PaymentMethodRepository> {
    public final PaymentDataModule module;
    public final di.Provider<PaymentMethodApi> requestProvider;
    public final di.Provider<PaymentMethodOptionsApi> responseProvider;
    public final di.Provider<PaymentGatewayRepository> repositoryProvider;
    public final di.Provider<UserRepository> localeProvider;
    public final di.Provider<LocalPaymentMethodStore> configProvider;

    /**
     * Five providers plus the module, all of distinct types. The same order is used in create,
     * provideOptions and get().
     */
    public PaymentOptionsProvider(PaymentDataModule paymentDataModule, di.Provider<PaymentMethodApi> requestProvider, di.Provider<PaymentMethodOptionsApi> responseProvider, di.Provider<PaymentGatewayRepository> repositoryProvider, di.Provider<UserRepository> localeProvider, di.Provider<LocalPaymentMethodStore> configProvider) {
        this.module = paymentDataModule;
        this.requestProvider = requestProvider;
        this.responseProvider = responseProvider;
        this.repositoryProvider = repositoryProvider;
        this.localeProvider = localeProvider;
        this.configProvider = configProvider;
    }

    public static PaymentOptionsProvider create(PaymentDataModule paymentDataModule, di.Provider<PaymentMethodApi> requestProvider, di.Provider<PaymentMethodOptionsApi> responseProvider, di.Provider<PaymentGatewayRepository> repositoryProvider, di.Provider<UserRepository> localeProvider, di.Provider<LocalPaymentMethodStore> configProvider) {
        return new PaymentOptionsProvider(paymentDataModule, requestProvider, responseProvider, repositoryProvider, localeProvider, configProvider);
    }

    /**
     * Forwards to providePaymentRepository with the same argument order, minus the module.
     */
    public static PaymentMethodRepository provideOptions(PaymentDataModule paymentDataModule, PaymentMethodApi paymentMethodApi, PaymentMethodOptionsApi paymentMethodOptionsApi, PaymentGatewayRepository paymentGatewayRepository, UserRepository userRepository, LocalPaymentMethodStore localPaymentMethodStore) {
        return di.Preconditions.e(paymentDataModule.providePaymentRepository(paymentMethodApi, paymentMethodOptionsApi, paymentGatewayRepository, userRepository, localPaymentMethodStore));
    }

    @Override // javax.inject.Provider
    public PaymentMethodRepository get() {
        return provideOptions(this.module, this.requestProvider.get(), this.responseProvider.get(), this.repositoryProvider.get(), this.localeProvider.get(), this.configProvider.get());
    }
}
