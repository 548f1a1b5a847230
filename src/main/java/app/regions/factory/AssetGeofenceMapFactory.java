/*
 * Factory for the String-keyed in-memory geofence cache. get() resolves the Clock2 provider on
 * every call and hands the clock to the static provide method, which asks the module for the cache
 * and passes the result through di.Preconditions2.checkProvidesReturn; nothing is stored here, so
 * repeated calls reach the module again.
 */
package app.regions.factory;

import com.cydaza.movo.domain.regions.AssetGeofence;

import di.c_2;
import dagger.internal.Provider;

import app.cache2.InMemoryCache;
import app.injection.Clock2;

public final class AssetGeofenceMapFactory implements c_2<InMemoryCache<String, AssetGeofence>> {
    public final MibeNixRegionsModule module;
    public final Provider<Clock2> clock;

    public AssetGeofenceMapFactory(MibeNixRegionsModule module, Provider<Clock2> clock) {
        this.module = module;
        this.clock = clock;
    }

    public static AssetGeofenceMapFactory create(MibeNixRegionsModule module, Provider<Clock2> clock) {
        return new AssetGeofenceMapFactory(module, clock);
    }

    public static InMemoryCache<String, AssetGeofence> provideAssetGeofenceMap(MibeNixRegionsModule module, Clock2 clock) {
        return di.Preconditions2.checkProvidesReturn(module.createGeofenceCache(clock));
    }

    @Override
    public InMemoryCache<String, AssetGeofence> get() {
        return provideAssetGeofenceMap(module, clock.get());
    }
}
