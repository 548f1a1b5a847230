/*
 * Turns a String-keyed CacheDataSource of IxroDorCache entries into a ReactiveCache with the same
 * key and value types by calling IxroDorModule.provideRefinementsCacheStore. The data source is
 * drawn from mapProvider inside get(), and the module runs again on every call.
 */
package app.di15;

import app.cache.CacheDataSource;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.refinements.IxroDorCache;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * This is the middle step of the refinements chain. It takes the data source from
 * IxroDorCacheMapFactory and yields the ReactiveCache that
 * IxroDorStoreFactory needs.
 */
public final class IxroDorMapFactory implements c_2<ReactiveCache<String, IxroDorCache>> {
    public final IxroDorModule module;
    /**
     * Yields the CacheDataSource, which is the type IxroDorCacheMapFactory produces.
     */
    public final Provider<CacheDataSource<String, IxroDorCache>> mapProvider;

    public IxroDorMapFactory(IxroDorModule module, Provider<CacheDataSource<String, IxroDorCache>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    public static IxroDorMapFactory create(IxroDorModule module, Provider<CacheDataSource<String, IxroDorCache>> mapProvider) {
        return new IxroDorMapFactory(module, mapProvider);
    }

    /**
     * Static route with no provider involved: callers pass the data source directly.
     */
    public static ReactiveCache<String, IxroDorCache> proxyProvide(IxroDorModule instance, CacheDataSource<String, IxroDorCache> map) {
        return Preconditions2.checkProvidesReturn(instance.provideRefinementsCacheStore(map));
    }

    @Override
    public ReactiveCache<String, IxroDorCache> get() {
        return proxyProvide(module, mapProvider.get());
    }
}
