package app.regions.factory;

import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition;

import di.c_2;
import dagger.internal.Provider;

import app.geofence.GeofenceApi;

/**
 * Wraps the API definition from MibeNixApiFactory into the GeofenceApi the repository depends
 * on.
 */
public final class MibeNixRegionsFactory implements c_2<GeofenceApi> {
    public final MibeNixRegionsModule module;
    public final Provider<MibeNixRegionsApiDefinition> apiDefinition;

    public MibeNixRegionsFactory(MibeNixRegionsModule module, Provider<MibeNixRegionsApiDefinition> apiDefinition) {
        this.module = module;
        this.apiDefinition = apiDefinition;
    }

    public static MibeNixRegionsFactory create(MibeNixRegionsModule module, Provider<MibeNixRegionsApiDefinition> apiDefinition) {
        return new MibeNixRegionsFactory(module, apiDefinition);
    }

    public static GeofenceApi provideMibeNixRegions(MibeNixRegionsModule module, MibeNixRegionsApiDefinition apiDefinition) {
        return di.Preconditions2.checkProvidesReturn(module.createMibeNixRegionsApi(apiDefinition));
    }

    @Override
    public GeofenceApi get() {
        // Each call resolves apiDefinition again, so building this may trigger
        // MibeNixApiFactory as well.
        return provideMibeNixRegions(module, apiDefinition.get());
    }
}
