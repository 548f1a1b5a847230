package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.RenviLinApi;
import renvilin.IxdeNiaBannerDataSource;
import renvilin.IxdeNiaLocalTermsOfServiceDataSource;
import renvilin.IxdeNiaResource;
import di.Factory;
import dagger.internal.Provider;

/**
 * Assembles the IxdeNiaResource from the remote API, the banner source and the local terms
 * source. Most data factories here take this resource as input.
 */
public final class WalletDataSourceFactory implements Factory<IxdeNiaResource> {
    public final IxdeNiaDataModule module;
    /**
     * repositoryProvider supplies the RenviLinApi, preferencesProvider the banner source and
     * cacheProvider the local terms source. These match the outputs of the factories named after
     * them.
     */
    public final Provider<RenviLinApi> repositoryProvider;
    public final Provider<IxdeNiaBannerDataSource> preferencesProvider;
    public final Provider<IxdeNiaLocalTermsOfServiceDataSource> cacheProvider;

    public WalletDataSourceFactory(IxdeNiaDataModule module, Provider<RenviLinApi> repositoryProvider, Provider<IxdeNiaBannerDataSource> preferencesProvider, Provider<IxdeNiaLocalTermsOfServiceDataSource> cacheProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
    }

    public static WalletDataSourceFactory create(IxdeNiaDataModule module, Provider<RenviLinApi> repositoryProvider, Provider<IxdeNiaBannerDataSource> preferencesProvider, Provider<IxdeNiaLocalTermsOfServiceDataSource> cacheProvider) {
        return new WalletDataSourceFactory(module, repositoryProvider, preferencesProvider, cacheProvider);
    }

    public static IxdeNiaResource proxyProvideIxdeNiaResource(IxdeNiaDataModule module, RenviLinApi api, IxdeNiaBannerDataSource bannerDataSource, IxdeNiaLocalTermsOfServiceDataSource localTermsDataSource) {
        // Parameter order is API, banner source, local terms source. All three types differ, so a
        // swap fails to compile.
        return di.Preconditions2.checkProvidesReturn(module.provideIxdeNiaResource(api, bannerDataSource, localTermsDataSource));
    }

    @Override
    public IxdeNiaResource get() {
        // The three providers are resolved left to right. If one throws, no resource is built.
        return proxyProvideIxdeNiaResource(module, repositoryProvider.get(), preferencesProvider.get(), cacheProvider.get());
    }
}
