/*
 * Holds only a static provide method: it gives the repository and scheduler to
 * module.createScheduledGeofenceResource and runs the result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.regions.factory;

import di.c_2;

import app.geofence.GeofenceRegionsRepository;
import app.geofence.GeofenceRegionsStreamSource;

import scheduling.SchedulerProvider2;

public abstract class AssetServiceFactory implements c_2<GeofenceRegionsStreamSource> {
    public static GeofenceRegionsStreamSource provideAssetService(MibeNixRegionsModule module, GeofenceRegionsRepository repository, SchedulerProvider2 scheduler) {
        return di.Preconditions2.checkProvidesReturn(module.createScheduledGeofenceResource(repository, scheduler));
    }
}
