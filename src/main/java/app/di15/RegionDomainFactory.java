/*
 * Static helper that combines a RegionLocator and a Region ReactiveCache, the outputs of
 * RegionApiFactory and RegionCacheFactory, into a RegionFinder through
 * RegionModule.provideRegionRepository.
 */
package app.di15;

import com.cydaza.rider.domain.region.Region;
import com.cydaza.rider.domain.region.RegionFinder;
import app.cache.ReactiveCache;
import di.c_2;
import di.Preconditions2;
import region.lookup.RegionLocator;

public abstract class RegionDomainFactory implements c_2<RegionFinder> {
    public static RegionFinder proxyProvide(RegionModule instance, RegionLocator api, ReactiveCache<String, Region> cache) {
        return Preconditions2.checkProvidesReturn(instance.provideRegionRepository(api, cache));
    }
}
