/*
 * get() pulls a Context from its provider and passes it, with the data module, to a static proxy.
 * The proxy calls provideBannerDataSource and returns the result via
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import android.content.Context;

import renvilin.IxdeNiaBannerDataSource;
import di.Factory;
import dagger.internal.Provider;

/**
 * The class name does not match what it produces: it supplies the IxdeNiaBannerDataSource, built
 * by the data module from a Context.
 */
public final class PreferencesStoreFactory implements Factory<IxdeNiaBannerDataSource> {
    public final IxdeNiaDataModule module;
    public final Provider<Context> contextProvider;

    public PreferencesStoreFactory(IxdeNiaDataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesStoreFactory create(IxdeNiaDataModule module, Provider<Context> contextProvider) {
        return new PreferencesStoreFactory(module, contextProvider);
    }

    public static IxdeNiaBannerDataSource proxyProvideBannerDataSource(IxdeNiaDataModule module, Context context) {
        return di.Preconditions2.checkProvidesReturn(module.provideBannerDataSource(context));
    }

    @Override
    public IxdeNiaBannerDataSource get() {
        // CacheStoreFactory takes the same Context type but calls a different module method; here
        // a new provideBannerDataSource call runs on every get().
        return proxyProvideBannerDataSource(module, contextProvider.get());
    }
}
