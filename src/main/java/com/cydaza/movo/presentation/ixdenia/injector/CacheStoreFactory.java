/*
 * Supplies the IxdeNiaLocalTermsOfServiceDataSource by passing a Context to the data module's
 * provideLocalTermsDataSource. get() pulls the Context and delegates to the static proxy, which
 * returns the module's result after it passes through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import android.content.Context;

import renvilin.IxdeNiaLocalTermsOfServiceDataSource;
import di.Factory;
import dagger.internal.Provider;

public final class CacheStoreFactory implements Factory<IxdeNiaLocalTermsOfServiceDataSource> {
    public final IxdeNiaDataModule module;
    public final Provider<Context> contextProvider;

    public CacheStoreFactory(IxdeNiaDataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheStoreFactory create(IxdeNiaDataModule module, Provider<Context> contextProvider) {
        return new CacheStoreFactory(module, contextProvider);
    }

    public static IxdeNiaLocalTermsOfServiceDataSource proxyProvideLocalTermsDataSource(IxdeNiaDataModule module, Context context) {
        return di.Preconditions2.checkProvidesReturn(module.provideLocalTermsDataSource(context));
    }

    @Override
    public IxdeNiaLocalTermsOfServiceDataSource get() {
        // No instance is cached here, so every get() reads a Context and calls the module again.
        return proxyProvideLocalTermsDataSource(module, contextProvider.get());
    }
}
