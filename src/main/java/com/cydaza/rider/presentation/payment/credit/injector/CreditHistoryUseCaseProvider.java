/*
 * Builds the CreditNavigator by reading three providers on each get() and passing their values to
 * CreditHistoryNativeModule.provideCreditHistoryNavigator. The values are the Navigator2, the
 * AppLinkRouter and the UrlNavigator, in that order. Nothing is cached, so every get() reads all
 * three providers and asks the module again.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.applink2.AppLinkRouter;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import app.payment.credit.CreditNavigator;

public final class CreditHistoryUseCaseProvider implements di.c_2<CreditNavigator> {
    public final CreditHistoryNativeModule module;
    /**
     * The types, not the names, fix each role: historyProvider yields the Navigator2,
     * clockProvider the AppLinkRouter and repositoryProvider the UrlNavigator. The module call is
     * positional, so get() must keep this order.
     */
    public final dagger.internal.Provider<Navigator2> historyProvider;
    public final dagger.internal.Provider<AppLinkRouter> clockProvider;
    public final dagger.internal.Provider<UrlNavigator> repositoryProvider;

    public CreditHistoryUseCaseProvider(CreditHistoryNativeModule module, dagger.internal.Provider<Navigator2> historyProvider, dagger.internal.Provider<AppLinkRouter> clockProvider, dagger.internal.Provider<UrlNavigator> repositoryProvider) {
        this.module = module;
        this.historyProvider = historyProvider;
        this.clockProvider = clockProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CreditHistoryUseCaseProvider create(CreditHistoryNativeModule module, dagger.internal.Provider<Navigator2> historyProvider, dagger.internal.Provider<AppLinkRouter> clockProvider, dagger.internal.Provider<UrlNavigator> repositoryProvider) {
        return new CreditHistoryUseCaseProvider(module, historyProvider, clockProvider, repositoryProvider);
    }

    /**
     * Static form used by get(). Callers that already hold the three values can call it directly.
     */
    public static CreditNavigator proxyProvide(CreditHistoryNativeModule module, Navigator2 history, AppLinkRouter clock, UrlNavigator repository) {
        return di.Preconditions2.checkProvidesReturn(module.provideCreditHistoryNavigator(history, clock, repository));
    }

    @Override
    public CreditNavigator get() {
        return proxyProvide(module, historyProvider.get(), clockProvider.get(), repositoryProvider.get());
    }
}
