/*
 * Produces a UrlNavigator by calling CreditHistoryNativeModule.provideWebNavigator with a
 * ViewStateSink and a Navigator2. Both values are fetched from their providers on every get().
 * apiProvider supplies the ViewStateSink and balanceProvider supplies the Navigator2. The argument
 * order in get() must match proxyProvide's signature.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import viewstate.ViewStateSink;

public final class CreditRepositoryProvider implements di.c_2<UrlNavigator> {
    public final CreditHistoryNativeModule module;
    public final dagger.internal.Provider<ViewStateSink> apiProvider;
    public final dagger.internal.Provider<Navigator2> balanceProvider;

    public CreditRepositoryProvider(CreditHistoryNativeModule module, dagger.internal.Provider<ViewStateSink> apiProvider, dagger.internal.Provider<Navigator2> balanceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.balanceProvider = balanceProvider;
    }

    public static CreditRepositoryProvider create(CreditHistoryNativeModule module, dagger.internal.Provider<ViewStateSink> apiProvider, dagger.internal.Provider<Navigator2> balanceProvider) {
        return new CreditRepositoryProvider(module, apiProvider, balanceProvider);
    }

    /**
     * Shared by get() and by callers that already hold both values. The module's result goes
     * through di.Preconditions2.checkProvidesReturn before it is returned.
     */
    public static UrlNavigator proxyProvide(CreditHistoryNativeModule module, ViewStateSink api, Navigator2 balance) {
        return di.Preconditions2.checkProvidesReturn(module.provideWebNavigator(api, balance));
    }

    @Override
    public UrlNavigator get() {
        return proxyProvide(module, apiProvider.get(), balanceProvider.get());
    }
}
