/*
 * Gives an observable region for a position by reading the cache entry keyed by
 * Region.getRegionId(), with the locator's coordinate lookup passed as the fallback item.
 */
package com.cydaza.rider.domain.region

import app.cache.ReactiveCache
import app.cache.withFallbackItem
import app.cache.withKey
import region.lookup.RegionLocator
import io.reactivex.Observable as r_2

class RegionFinder(private val regionApi: RegionLocator, private val regionRepository: ReactiveCache<String, Region>) {

    fun findRegion(latitude: Double, longitude: Double): r_2<Region> {
        // The cache key does not depend on the coordinates, which reach only the locator, packed
        // as [latitude, longitude].
        return regionRepository.withKey(Region.getRegionId()).withFallbackItem(
            regionApi.findRegion(listOf(latitude, longitude))
        )
    }
}
