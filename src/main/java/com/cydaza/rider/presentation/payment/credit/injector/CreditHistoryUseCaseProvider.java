package com.cydaza.rider.presentation.payment.credit.injector;

import app.applink2.AppLinkRouter;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import app.payment.credit.CreditNavigator;

/**
 * Supplies a CreditNavigator composed from a Navigator2, an AppLinkRouter and a UrlNavigator. The
 * field names do not describe those types.
 */
public final class CreditHistoryUseCaseProvider implements gg0.c_2<CreditNavigator> {
    public final CreditHistoryNativeModule module;
    public final gg0.f<Navigator2> historyProvider;
    public final gg0.f<AppLinkRouter> clockProvider;
    public final gg0.f<UrlNavigator> repositoryProvider;

    public CreditHistoryUseCaseProvider(CreditHistoryNativeModule module, gg0.f<Navigator2> historyProvider, gg0.f<AppLinkRouter> clockProvider, gg0.f<UrlNavigator> repositoryProvider) {
        this.module = module;
        this.historyProvider = historyProvider;
        this.clockProvider = clockProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CreditHistoryUseCaseProvider create(CreditHistoryNativeModule module, gg0.f<Navigator2> historyProvider, gg0.f<AppLinkRouter> clockProvider, gg0.f<UrlNavigator> repositoryProvider) {
        return new CreditHistoryUseCaseProvider(module, historyProvider, clockProvider, repositoryProvider);
    }

    public static CreditNavigator proxyProvide(CreditHistoryNativeModule module, Navigator2 history, AppLinkRouter clock, UrlNavigator repository) {
        return gg0.e_2.e(module.provideCreditNavigator(history, clock, repository));
    }

    /**
     * Fetches all three inputs and builds a new CreditNavigator on each call.
     */
    @Override
    public CreditNavigator get() {
        return proxyProvide(module, historyProvider.get(), clockProvider.get(), repositoryProvider.get());
    }
}
