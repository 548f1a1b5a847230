/*
 * Factory for a GeofenceRegionsLookup built from a GeofenceRegionsRepository, the type
 * MibeNixRepositoryFactory produces. get() resolves the repository provider each time and passes
 * it to the static provide method, which calls module.createGeofenceResource and runs the result
 * through di.Preconditions2.checkProvidesReturn. The static method also accepts a repository that
 * is already built.
 */
package app.regions.factory;

import di.c_2;
import dagger.internal.Provider;

import app.geofence.GeofenceRegionsLookup;
import app.geofence.GeofenceRegionsRepository;

public final class AssetRepositoryFactory implements c_2<GeofenceRegionsLookup> {
    public final MibeNixRegionsModule module;
    public final Provider<GeofenceRegionsRepository> repository;

    public AssetRepositoryFactory(MibeNixRegionsModule module, Provider<GeofenceRegionsRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    public static AssetRepositoryFactory create(MibeNixRegionsModule module, Provider<GeofenceRegionsRepository> repository) {
        return new AssetRepositoryFactory(module, repository);
    }

    public static GeofenceRegionsLookup provideAssetRepository(MibeNixRegionsModule module, GeofenceRegionsRepository repository) {
        return di.Preconditions2.checkProvidesReturn(module.createGeofenceResource(repository));
    }

    @Override
    public GeofenceRegionsLookup get() {
        return provideAssetRepository(module, repository.get());
    }
}
