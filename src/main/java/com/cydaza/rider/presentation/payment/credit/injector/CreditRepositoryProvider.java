package com.cydaza.rider.presentation.payment.credit.injector;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import viewstate.ViewStateSink;

/**
 * Supplies a UrlNavigator built by the module from a ViewStateSink and a Navigator2, whatever the
 * field names suggest.
 */
public final class CreditRepositoryProvider implements gg0.c_2<UrlNavigator> {
    public final CreditHistoryNativeModule module;
    public final gg0.f<ViewStateSink> apiProvider;
    public final gg0.f<Navigator2> balanceProvider;

    public CreditRepositoryProvider(CreditHistoryNativeModule module, gg0.f<ViewStateSink> apiProvider, gg0.f<Navigator2> balanceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.balanceProvider = balanceProvider;
    }

    public static CreditRepositoryProvider create(CreditHistoryNativeModule module, gg0.f<ViewStateSink> apiProvider, gg0.f<Navigator2> balanceProvider) {
        return new CreditRepositoryProvider(module, apiProvider, balanceProvider);
    }

    public static UrlNavigator proxyProvide(CreditHistoryNativeModule module, ViewStateSink api, Navigator2 balance) {
        return gg0.e_2.e(module.provideUrlNavigator(api, balance));
    }

    /**
     * Returns a fresh UrlNavigator per call; both inputs are fetched each time.
     */
    @Override
    public UrlNavigator get() {
        return proxyProvide(module, apiProvider.get(), balanceProvider.get());
    }
}
