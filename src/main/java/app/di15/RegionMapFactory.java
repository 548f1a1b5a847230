/*
 * Creates the String-keyed InMemoryCache of Region values with RegionModule.provideRegionCache and
 * the Clock2 its provider yields. It supplies the cache type that RegionCacheFactory takes. get()
 * calls the module again each time.
 */
package app.di15;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.region.Region;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class RegionMapFactory implements c_2<InMemoryCache<String, Region>> {
    public final RegionModule module;
    public final Provider<Clock2> clockProvider;

    public RegionMapFactory(RegionModule module, Provider<Clock2> clockProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
    }

    public static RegionMapFactory create(RegionModule module, Provider<Clock2> clockProvider) {
        return new RegionMapFactory(module, clockProvider);
    }

    /**
     * Static route for a caller that already holds a Clock2.
     */
    public static InMemoryCache<String, Region> proxyProvide(RegionModule instance, Clock2 clock) {
        return Preconditions2.checkProvidesReturn(instance.provideRegionCache(clock));
    }

    @Override
    public InMemoryCache<String, Region> get() {
        return proxyProvide(module, clockProvider.get());
    }
}
