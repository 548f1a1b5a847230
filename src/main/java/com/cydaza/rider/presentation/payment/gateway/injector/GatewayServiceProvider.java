/*
 * Each get() reads the gateway activity from its provider and hands it to
 * AddExternalPaymentMethodGatewayModule.provideChromeTabCoordinator, passing the result through
 * di.Preconditions2.checkProvidesReturn. Nothing is cached, so repeated calls ask the module
 * again. In the gateway component, the activity comes from the one given to the builder.
 */
package com.cydaza.rider.presentation.payment.gateway.injector;

import com.cydaza.rider.presentation.payment.gateway.AddExternalPaymentMethodGatewayActivity;

import chrometab.ChromeTabCoordinator;

/**
 * Supplies the ChromeTabCoordinator that the module builds around the gateway activity.
 */
public final class GatewayServiceProvider implements di.c_2<ChromeTabCoordinator> {
    public final AddExternalPaymentMethodGatewayModule module;
    public final dagger.internal.Provider<AddExternalPaymentMethodGatewayActivity> activityProvider;

    public GatewayServiceProvider(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<AddExternalPaymentMethodGatewayActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static GatewayServiceProvider create(AddExternalPaymentMethodGatewayModule module, dagger.internal.Provider<AddExternalPaymentMethodGatewayActivity> activityProvider) {
        return new GatewayServiceProvider(module, activityProvider);
    }

    /**
     * Static form for callers that already hold the activity. get() delegates here.
     */
    public static ChromeTabCoordinator proxyProvide(AddExternalPaymentMethodGatewayModule module, AddExternalPaymentMethodGatewayActivity activity) {
        return di.Preconditions2.checkProvidesReturn(module.provideChromeTabCoordinator(activity));
    }

    @Override
    public ChromeTabCoordinator get() {
        return proxyProvide(module, activityProvider.get());
    }
}
