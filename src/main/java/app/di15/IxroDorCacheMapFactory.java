/*
 * Creates the refinements CacheDataSource through IxroDorModule.provideRefinementsCache, which
 * needs only a Clock2. get() reads the clock from its provider and invokes the module each time,
 * so this class holds no data source.
 */
package app.di15;

import app.cache.CacheDataSource;
import app.injection.Clock2;
import com.cydaza.rider.domain.refinements.IxroDorCache;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the String-keyed refinements data source built with a Clock2.
 * IxroDorMapFactory takes this data source as its input.
 */
public final class IxroDorCacheMapFactory implements c_2<CacheDataSource<String, IxroDorCache>> {
    public final IxroDorModule module;
    public final Provider<Clock2> clockProvider;

    public IxroDorCacheMapFactory(IxroDorModule module, Provider<Clock2> clockProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
    }

    public static IxroDorCacheMapFactory create(IxroDorModule module, Provider<Clock2> clockProvider) {
        return new IxroDorCacheMapFactory(module, clockProvider);
    }

    /**
     * Callers with a Clock2 in hand can use this directly. The result has the type that
     * IxroDorMapFactory passes on to provideRefinementsCacheStore.
     */
    public static CacheDataSource<String, IxroDorCache> proxyProvide(IxroDorModule instance, Clock2 clock) {
        return Preconditions2.checkProvidesReturn(instance.provideRefinementsCache(clock));
    }

    @Override
    public CacheDataSource<String, IxroDorCache> get() {
        return proxyProvide(module, clockProvider.get());
    }
}
