/*
 * Supplies the ProductFlowNavigator by passing a Navigator2, a ViewStateSink and an AppLinkRouter
 * to QRScanActivityModule.provideProductFlowNavigator, with the result checked by
 * di.Preconditions2.checkProvidesReturn. The factory keeps only the module and three providers;
 * get() resolves all three on each call and delegates to the static provide. In the component the
 * navigator comes from ScanResultFactory and the router from the wrapped ContainerFactory
 * provider.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import app.applink2.AppLinkRouter;
import app.di.client.ProductFlowNavigator;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

public final class ProductFlowNavigatorFactory implements di.c_2<ProductFlowNavigator> {
    public final QRScanActivityModule qrScanModule;

    public final dagger.internal.Provider<Navigator2> navigatorProvider;

    public final dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

    public final dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider;

    public ProductFlowNavigatorFactory(QRScanActivityModule qrScanModule, dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider) {
        this.qrScanModule = qrScanModule;
        this.navigatorProvider = navigatorProvider;
        this.viewStateSinkProvider = viewStateSinkProvider;
        this.appLinkRouterProvider = appLinkRouterProvider;
    }

    public static ProductFlowNavigatorFactory create(QRScanActivityModule qrScanModule, dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider) {
        return new ProductFlowNavigatorFactory(qrScanModule, navigatorProvider, viewStateSinkProvider, appLinkRouterProvider);
    }

    public static ProductFlowNavigator provide(QRScanActivityModule qrScanModule, Navigator2 navigator, ViewStateSink viewStateSink, AppLinkRouter appLinkRouter) {
        return di.Preconditions2.checkProvidesReturn(qrScanModule.provideProductFlowNavigator(navigator, viewStateSink, appLinkRouter));
    }

    @Override
    public ProductFlowNavigator get() {
        // Providers resolve left to right: navigator, view-state sink, router. The navigator comes
        // from an unwrapped ScanResultFactory, so each call here runs provideActivityNavigator
        // again.
        return provide(this.qrScanModule, this.navigatorProvider.get(), this.viewStateSinkProvider.get(), this.appLinkRouterProvider.get());
    }
}
