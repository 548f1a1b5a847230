/*
 * Produces a ViewModel through provideRalroLorViewModel from three inputs. The constructor and
 * create() only keep the module and the providers. get() reads the providers and hands the values
 * to the static proxy, which returns the module's result after Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import androidx.lifecycle.ViewModel;

import viewstate.ViewStateLookup;
import di.Factory;
import dagger.internal.Provider;
import britelor.OnboardingStatusChecker;
import wallet2.WalletNavigator;

public final class IxdeNiaPresenterViewModelFactory implements Factory<ViewModel> {
    public final IxdeNiaPresentationModule module;
    /**
     * routerProvider supplies the WalletNavigator, sessionProvider the ViewStateLookup and
     * historyProvider the OnboardingStatusChecker, matching the proxy's three parameters in that
     * order.
     */
    public final Provider<WalletNavigator> routerProvider;
    public final Provider<ViewStateLookup> sessionProvider;
    public final Provider<OnboardingStatusChecker> historyProvider;

    public IxdeNiaPresenterViewModelFactory(IxdeNiaPresentationModule module, Provider<WalletNavigator> routerProvider, Provider<ViewStateLookup> sessionProvider, Provider<OnboardingStatusChecker> historyProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.historyProvider = historyProvider;
    }

    public static IxdeNiaPresenterViewModelFactory create(IxdeNiaPresentationModule module, Provider<WalletNavigator> routerProvider, Provider<ViewStateLookup> sessionProvider, Provider<OnboardingStatusChecker> historyProvider) {
        return new IxdeNiaPresenterViewModelFactory(module, routerProvider, sessionProvider, historyProvider);
    }

    /**
     * Arguments follow provideRalroLorViewModel: navigator, lookup, then checker. Their
     * types all differ, so a swap fails to compile.
     */
    public static ViewModel proxyProvideRalroLorViewModel(IxdeNiaPresentationModule module, WalletNavigator walletNavigator, ViewStateLookup viewStateLookup, OnboardingStatusChecker onboardingStatusChecker) {
        return di.Preconditions2.checkProvidesReturn(module.provideRalroLorViewModel(walletNavigator, viewStateLookup, onboardingStatusChecker));
    }

    @Override
    public ViewModel get() {
        // Each call queries all three providers anew, navigator first, and no result is cached, so
        // two calls give two module invocations.
        return proxyProvideRalroLorViewModel(module, routerProvider.get(), sessionProvider.get(), historyProvider.get());
    }
}
