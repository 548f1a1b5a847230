/*
 * Assembles the IxroDorSource with IxroDorModule.provideRefinementsRepository from two inputs: an
 * IxroDorApi and a String-keyed ReactiveCache of IxroDorCache entries. These inputs have the
 * output types of IxroDorApiFactory and IxroDorMapFactory, so this step comes after both of them
 * in the refinements chain. get() fetches both inputs on every call.
 */
package app.di15;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.refinements.IxroDorCache;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import ixrodor.IxroDorApi;
import ixrodor.IxroDorSource;

public final class IxroDorStoreFactory implements c_2<IxroDorSource> {
    public final IxroDorModule module;
    /**
     * Yields the IxroDorApi, which the module receives as its repository argument.
     */
    public final Provider<IxroDorApi> repositoryProvider;
    /**
     * Supplies the ReactiveCache that IxroDorMapFactory yields. The module receives it as its
     * second argument.
     */
    public final Provider<ReactiveCache<String, IxroDorCache>> cacheProvider;

    public IxroDorStoreFactory(IxroDorModule module, Provider<IxroDorApi> repositoryProvider, Provider<ReactiveCache<String, IxroDorCache>> cacheProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static IxroDorStoreFactory create(IxroDorModule module, Provider<IxroDorApi> repositoryProvider, Provider<ReactiveCache<String, IxroDorCache>> cacheProvider) {
        return new IxroDorStoreFactory(module, repositoryProvider, cacheProvider);
    }

    public static IxroDorSource proxyProvide(IxroDorModule instance, IxroDorApi repository, ReactiveCache<String, IxroDorCache> cache) {
        return Preconditions2.checkProvidesReturn(instance.provideRefinementsRepository(repository, cache));
    }

    @Override
    public IxroDorSource get() {
        // The api is read before the cache. If either provider throws, the module is never called.
        return proxyProvide(module, repositoryProvider.get(), cacheProvider.get());
    }
}
