/*
 * Builds the PointLocationRepository that JourneyViewModelFactory takes as its thirteenth
 * dependency. It does so by calling module.provideLocationUseCase with a locations repository, a
 * device geocoder and a thread scheduler. get() resolves the providers in that order and forwards
 * them, with the stored module, to the static provide. The result is not cached.
 */
package app.di.core;

import app.domain.geo.LocationsRepository;
import app.domain.geo.PointLocationRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import here2.DeviceGeocoder;
import scheduling.ThreadScheduler;

public final class TripSessionFactory implements c_2<PointLocationRepository> {
    public final Provider<LocationsRepository> locationsRepositoryProvider;
    public final Provider<DeviceGeocoder> deviceGeocoderProvider;
    public final Provider<ThreadScheduler> threadSchedulerProvider;

    public final JourneyDependenciesModule module;

    /**
     * Only stores references; construction calls no provider.
     */
    public TripSessionFactory(JourneyDependenciesModule module, Provider<LocationsRepository> locationsRepositoryProvider, Provider<DeviceGeocoder> deviceGeocoderProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        this.module = module;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.deviceGeocoderProvider = deviceGeocoderProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
    }

    public static TripSessionFactory create(JourneyDependenciesModule module, Provider<LocationsRepository> locationsRepositoryProvider, Provider<DeviceGeocoder> deviceGeocoderProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        return new TripSessionFactory(module, locationsRepositoryProvider, deviceGeocoderProvider, threadSchedulerProvider);
    }

    /**
     * The arguments pass on in this order, and the result goes through Preconditions2.checkProvidesReturn.
     */
    public static PointLocationRepository provide(JourneyDependenciesModule module, LocationsRepository locationsRepository, DeviceGeocoder deviceGeocoder, ThreadScheduler threadScheduler) {
        return Preconditions2.checkProvidesReturn(module.provideLocationUseCase(locationsRepository, deviceGeocoder, threadScheduler));
    }

    @Override
    public PointLocationRepository get() {
        // Each call asks all three providers again, left to right, so every get() makes a new
        // module call. If one provider throws, the module is not reached.
        return provide(this.module, this.locationsRepositoryProvider.get(), this.deviceGeocoderProvider.get(), this.threadSchedulerProvider.get());
    }
}
