package com.cydaza.rider.presentation.payment.gateway.injector;

import payment.method.PaymentMethodRepository;

import payment7.GatewayTokenSource;

/**
 * Supplies the GatewayTokenSource, derived from the PaymentMethodRepository alone.
 */
public final class PaymentOptionsProvider implements gg0.c_2<GatewayTokenSource> {
    public final AddExternalPaymentMethodGatewayModule module;
    public final gg0.f<PaymentMethodRepository> configProvider;

    public PaymentOptionsProvider(AddExternalPaymentMethodGatewayModule module, gg0.f<PaymentMethodRepository> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static PaymentOptionsProvider create(AddExternalPaymentMethodGatewayModule module, gg0.f<PaymentMethodRepository> configProvider) {
        return new PaymentOptionsProvider(module, configProvider);
    }

    public static GatewayTokenSource proxyProvide(AddExternalPaymentMethodGatewayModule module, PaymentMethodRepository config) {
        return gg0.e_2.e(module.provideGatewayTokenSource(config));
    }

    /**
     * Nothing is cached here: each call fetches the repository and asks the module for a new token
     * source.
     */
    @Override
    public GatewayTokenSource get() {
        return proxyProvide(module, configProvider.get());
    }
}
