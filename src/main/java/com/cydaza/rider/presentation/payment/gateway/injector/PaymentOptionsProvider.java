/*
 * Turns a PaymentMethodRepository into a GatewayTokenSource by calling
 * AddExternalPaymentMethodGatewayModule.provideGetGatewayWebUrl, reading configProvider on every
 * get(). In the gateway component, the repository comes from the payment injector package's class
 * of the same name.
 */
package com.cydaza.rider.presentation.payment.gateway.injector;

import payment.method.PaymentMethodRepository;

import payment7.GatewayTokenSource;

public final class PaymentOptionsProvider implements di.c_2<GatewayTokenSource> {
    public final AddExternalPaymentMethodGatewayModule module;
    public final dagger.internal.Provider<PaymentMethodRepository> configProvider;

    public PaymentOptionsProvider(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<PaymentMethodRepository> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static PaymentOptionsProvider create(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<PaymentMethodRepository> configProvider) {
        return new PaymentOptionsProvider(module, configProvider);
    }

    /**
     * Static form used by get(). The module's result passes through
     * di.Preconditions2.checkProvidesReturn.
     */
    public static GatewayTokenSource proxyProvide(AddExternalPaymentMethodGatewayModule module, PaymentMethodRepository config) {
        return di.Preconditions2.checkProvidesReturn(module.provideGetGatewayWebUrl(config));
    }

    @Override
    public GatewayTokenSource get() {
        return proxyProvide(module, configProvider.get());
    }
}
