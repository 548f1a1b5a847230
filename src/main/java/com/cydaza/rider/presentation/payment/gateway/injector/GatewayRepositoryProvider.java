/*
 * Builds AccountLinking from a PaymentMethodRepository and a UserRepository through
 * AddExternalPaymentMethodGatewayModule.provideConfirmPaymentMethod. configProvider holds the
 * PaymentMethodRepository and storeProvider the UserRepository. get() reads both each time and
 * asks the module again.
 */
package com.cydaza.rider.presentation.payment.gateway.injector;

import app.user3.UserRepository;

import payment.method.PaymentMethodRepository;

public final class GatewayRepositoryProvider implements di.c_2<accountlinking.AccountLinking> {
    public final AddExternalPaymentMethodGatewayModule module;
    public final dagger.internal.Provider<PaymentMethodRepository> configProvider;
    public final dagger.internal.Provider<UserRepository> storeProvider;

    public GatewayRepositoryProvider(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<PaymentMethodRepository> configProvider, dagger.internal.Provider<UserRepository> storeProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    public static GatewayRepositoryProvider create(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<PaymentMethodRepository> configProvider, dagger.internal.Provider<UserRepository> storeProvider) {
        return new GatewayRepositoryProvider(module, configProvider, storeProvider);
    }

    /**
     * Static path shared with get(). In the gateway component, configProvider is
     * paymentGatewayProvider and storeProvider is the UserComponent's UserRepository adapter.
     */
    public static accountlinking.AccountLinking proxyProvide(AddExternalPaymentMethodGatewayModule module, PaymentMethodRepository config, UserRepository store) {
        return di.Preconditions2.checkProvidesReturn(module.provideConfirmPaymentMethod(config, store));
    }

    @Override
    public accountlinking.AccountLinking get() {
        return proxyProvide(module, configProvider.get(), storeProvider.get());
    }
}
