/*
 * Supplies a ProductFlowNavigator by passing a Navigator2, a ViewStateSink and an AppLinkRouter to
 * ActivityServicesModule.provideAppNavigator, the same module type used by HelpUrlProviderFactory.
 * The constructor only stores the module and the providers. get() resolves them in the module's
 * order and goes through the static provideProductFlowNavigator, which applies
 * di.Preconditions2.checkProvidesReturn to the result.
 */
package com.cydaza.rider.presentation.states.injector;

import app.applink2.AppLinkRouter;
import viewstate.ViewStateSink;
import app.presentation.navigation.Navigator2;
import app.di.client.ProductFlowNavigator;

public final class ProductFlowNavigatorFactory implements di.c_2<ProductFlowNavigator> {
    public final ActivityServicesModule component;
    public final dagger.internal.Provider<Navigator2> navigatorProvider;
    public final dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider;
    public final dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

    /**
     * Parameter order is navigator, sink, router, while the fields are declared navigator, router,
     * sink. This does not matter, because each field is assigned by name.
     */
    public ProductFlowNavigatorFactory(ActivityServicesModule activityServicesModule, dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider) {
        this.component = activityServicesModule;
        this.navigatorProvider = navigatorProvider;
        this.viewStateSinkProvider = viewStateSinkProvider;
        this.appLinkRouterProvider = appLinkRouterProvider;
    }

    public static ProductFlowNavigatorFactory create(ActivityServicesModule activityServicesModule, dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider) {
        return new ProductFlowNavigatorFactory(activityServicesModule, navigatorProvider, viewStateSinkProvider, appLinkRouterProvider);
    }

    public static ProductFlowNavigator provideProductFlowNavigator(ActivityServicesModule activityServicesModule, Navigator2 navigator2, ViewStateSink viewStateSink, AppLinkRouter appLinkRouter) {
        return di.Preconditions2.checkProvidesReturn(activityServicesModule.provideAppNavigator(navigator2, viewStateSink, appLinkRouter));
    }

    @Override
    public ProductFlowNavigator get() {
        // Nothing is cached, so every call builds a navigator through the module again.
        return provideProductFlowNavigator(this.component, this.navigatorProvider.get(), this.viewStateSinkProvider.get(), this.appLinkRouterProvider.get());
    }
}
