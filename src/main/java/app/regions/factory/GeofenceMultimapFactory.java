/*
 * Factory for a String-keyed reactive geofence cache. get() resolves the InMemoryCache provider on
 * each call and passes the cache through the static method to module.createCacheRepository, whose
 * result goes through di.Preconditions2.checkProvidesReturn; no result is kept between calls.
 */
package app.regions.factory;

import com.cydaza.movo.domain.regions.AssetGeofence;

import di.c_2;
import dagger.internal.Provider;

import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

/**
 * Wraps the InMemoryCache from AssetGeofenceMapFactory into the ReactiveCache that
 * MibeNixRepositoryFactory expects.
 */
public final class GeofenceMultimapFactory implements c_2<ReactiveCache<String, AssetGeofence>> {
    public final MibeNixRegionsModule module;
    /**
     * Resolved only inside get(); the constructor stores the provider without calling it, so
     * building this factory does not build the cache.
     */
    public final Provider<InMemoryCache<String, AssetGeofence>> cache;

    public GeofenceMultimapFactory(MibeNixRegionsModule module, Provider<InMemoryCache<String, AssetGeofence>> cache) {
        this.module = module;
        this.cache = cache;
    }

    public static GeofenceMultimapFactory create(MibeNixRegionsModule module, Provider<InMemoryCache<String, AssetGeofence>> cache) {
        return new GeofenceMultimapFactory(module, cache);
    }

    public static ReactiveCache<String, AssetGeofence> provideGeofenceMultimap(MibeNixRegionsModule module, InMemoryCache<String, AssetGeofence> cache) {
        return di.Preconditions2.checkProvidesReturn(module.createCacheRepository(cache));
    }

    @Override
    public ReactiveCache<String, AssetGeofence> get() {
        return provideGeofenceMultimap(module, cache.get());
    }
}
