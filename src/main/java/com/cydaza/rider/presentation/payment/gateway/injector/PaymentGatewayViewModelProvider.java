/*
 * Creates the gateway ViewModel by reading six providers and passing their values, in a fixed
 * order, to AddExternalPaymentMethodGatewayModule.provideGatewayViewModel. There is no caching:
 * every get() reads all six providers again and makes a new module call. The gateway component
 * registers this provider under GatewayViewModel.class in the map it gives to the view model
 * factory.
 */
package com.cydaza.rider.presentation.payment.gateway.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import scheduling.SchedulerProvider2;

import profileverification.ProfileVerificationEventHandler;

import payment7.GatewayTokenSource;

import chrometab.ChromeTabCoordinator;

import accountlinking.AccountLinking;

public final class PaymentGatewayViewModelProvider implements di.c_2<ViewModel> {
    public final AddExternalPaymentMethodGatewayModule module;
    /**
     * The types decide the roles: paymentOptionsProvider gives the GatewayTokenSource,
     * contextProvider the AnalyticsTracker, gatewayServiceProvider the ChromeTabCoordinator,
     * creditProvider the SchedulerProvider2, gatewayRepositoryProvider the AccountLinking and
     * verifierProvider the ProfileVerificationEventHandler.
     */
    public final dagger.internal.Provider<GatewayTokenSource> paymentOptionsProvider;
    public final dagger.internal.Provider<AnalyticsTracker> contextProvider;
    public final dagger.internal.Provider<ChromeTabCoordinator> gatewayServiceProvider;
    public final dagger.internal.Provider<SchedulerProvider2> creditProvider;
    public final dagger.internal.Provider<AccountLinking> gatewayRepositoryProvider;
    public final dagger.internal.Provider<ProfileVerificationEventHandler> verifierProvider;

    public PaymentGatewayViewModelProvider(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<GatewayTokenSource> paymentOptionsProvider, dagger.internal.Provider<AnalyticsTracker> contextProvider, dagger.internal.Provider<ChromeTabCoordinator> gatewayServiceProvider, dagger.internal.Provider<SchedulerProvider2> creditProvider, dagger.internal.Provider<AccountLinking> gatewayRepositoryProvider, dagger.internal.Provider<ProfileVerificationEventHandler> verifierProvider) {
        this.module = module;
        this.paymentOptionsProvider = paymentOptionsProvider;
        this.contextProvider = contextProvider;
        this.gatewayServiceProvider = gatewayServiceProvider;
        this.creditProvider = creditProvider;
        this.gatewayRepositoryProvider = gatewayRepositoryProvider;
        this.verifierProvider = verifierProvider;
    }

    public static PaymentGatewayViewModelProvider create(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<GatewayTokenSource> paymentOptionsProvider, dagger.internal.Provider<AnalyticsTracker> contextProvider, dagger.internal.Provider<ChromeTabCoordinator> gatewayServiceProvider, dagger.internal.Provider<SchedulerProvider2> creditProvider, dagger.internal.Provider<AccountLinking> gatewayRepositoryProvider, dagger.internal.Provider<ProfileVerificationEventHandler> verifierProvider) {
        return new PaymentGatewayViewModelProvider(module, paymentOptionsProvider, contextProvider, gatewayServiceProvider, creditProvider, gatewayRepositoryProvider, verifierProvider);
    }

    /**
     * Parameters are positional and mirror provideGatewayViewModel. Keep the reads in get() in the
     * same order when adding or removing a dependency.
     */
    public static ViewModel proxyProvide(AddExternalPaymentMethodGatewayModule module, GatewayTokenSource paymentOptions, AnalyticsTracker context, ChromeTabCoordinator gatewayService, SchedulerProvider2 credit, AccountLinking gatewayRepository, ProfileVerificationEventHandler verifier) {
        return di.Preconditions2.checkProvidesReturn(module.provideGatewayViewModel(paymentOptions, context, gatewayService, credit, gatewayRepository, verifier));
    }

    @Override
    public ViewModel get() {
        // All six reads happen left to right before the module call. If one provider throws, the
        // later ones are never read.
        return proxyProvide(module, paymentOptionsProvider.get(), contextProvider.get(), gatewayServiceProvider.get(), creditProvider.get(), gatewayRepositoryProvider.get(), verifierProvider.get());
    }
}
