/*
 * get() reads the IxdeNiaActivity and the ViewStateSink from two providers and passes them, with
 * the presentation module, to the static proxy. The proxy returns the module's navigator after
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import viewstate.ViewStateSink;
import di.Factory;
import dagger.internal.Provider;
import wallet2.WalletNavigator;

import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity;

/**
 * Supplies the WalletNavigator built from the activity and a ViewStateSink by
 * provideIxdeNiaNavigator.
 */
public final class IxdeNiaRouterFactory implements Factory<WalletNavigator> {
    public final IxdeNiaPresentationModule module;
    public final Provider<IxdeNiaActivity> activityProvider;
    /**
     * sessionProvider supplies a ViewStateSink, not the ViewStateLookup held by the
     * sessionProvider fields of the view model factories; the types differ even though the field
     * names match.
     */
    public final Provider<ViewStateSink> sessionProvider;

    public IxdeNiaRouterFactory(IxdeNiaPresentationModule module, Provider<IxdeNiaActivity> activityProvider, Provider<ViewStateSink> sessionProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.sessionProvider = sessionProvider;
    }

    public static IxdeNiaRouterFactory create(IxdeNiaPresentationModule module, Provider<IxdeNiaActivity> activityProvider, Provider<ViewStateSink> sessionProvider) {
        return new IxdeNiaRouterFactory(module, activityProvider, sessionProvider);
    }

    public static WalletNavigator proxyProvideIxdeNiaNavigator(IxdeNiaPresentationModule module, IxdeNiaActivity activity, ViewStateSink viewStateSink) {
        return di.Preconditions2.checkProvidesReturn(module.provideIxdeNiaNavigator(activity, viewStateSink));
    }

    @Override
    public WalletNavigator get() {
        // Both providers are asked again on each call, activity first, and the navigator is not
        // stored.
        return proxyProvideIxdeNiaNavigator(module, activityProvider.get(), sessionProvider.get());
    }
}
