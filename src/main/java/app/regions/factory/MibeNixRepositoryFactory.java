/*
 * Factory for the geofence repository, where two chains meet: the reactive cache type from
 * GeofenceMultimapFactory and the GeofenceApi type from MibeNixRegionsFactory. get() resolves both
 * providers, cache first, and passes them to the static method, which calls
 * module.createGeofenceRepository and runs the result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.regions.factory;

import com.cydaza.movo.domain.regions.AssetGeofence;

import di.c_2;
import dagger.internal.Provider;

import app.cache.ReactiveCache;
import app.geofence.GeofenceApi;
import app.geofence.GeofenceRegionsRepository;

public final class MibeNixRepositoryFactory implements c_2<GeofenceRegionsRepository> {
    public final MibeNixRegionsModule module;
    public final Provider<ReactiveCache<String, AssetGeofence>> cache;
    public final Provider<GeofenceApi> geofenceApi;

    public MibeNixRepositoryFactory(MibeNixRegionsModule module, Provider<ReactiveCache<String, AssetGeofence>> cache, Provider<GeofenceApi> geofenceApi) {
        this.module = module;
        this.cache = cache;
        this.geofenceApi = geofenceApi;
    }

    public static MibeNixRepositoryFactory create(MibeNixRegionsModule module, Provider<ReactiveCache<String, AssetGeofence>> cache, Provider<GeofenceApi> geofenceApi) {
        return new MibeNixRepositoryFactory(module, cache, geofenceApi);
    }

    public static GeofenceRegionsRepository provideMibeNixRepository(MibeNixRegionsModule module, ReactiveCache<String, AssetGeofence> cache, GeofenceApi geofenceApi) {
        return di.Preconditions2.checkProvidesReturn(module.createGeofenceRepository(cache, geofenceApi));
    }

    @Override
    public GeofenceRegionsRepository get() {
        // Nothing is cached, so every call resolves both providers again and asks the module for a
        // new repository.
        return provideMibeNixRepository(module, cache.get(), geofenceApi.get());
    }
}
