/*
 * Static helper that hands the String-keyed InMemoryCache of Region values, the type
 * RegionMapFactory produces, to RegionModule.provideRegionCacheStore and returns the resulting
 * ReactiveCache.
 */
package app.di15;

import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.region.Region;
import di.c_2;
import di.Preconditions2;

public abstract class RegionCacheFactory implements c_2<ReactiveCache<String, Region>> {
    public static ReactiveCache<String, Region> proxyProvide(RegionModule instance, InMemoryCache<String, Region> cache) {
        return Preconditions2.checkProvidesReturn(instance.provideRegionCacheStore(cache));
    }
}
