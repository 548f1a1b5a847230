package app.di.core;

import app.domain.geo.LocationsRepository;
import app.domain.geo.PointLocationRepository;
import di.c_2;
import di.e_2;
import di.f;
import here2.DeviceGeocoder;
import scheduling.ThreadScheduler;

/**
 * Supplies the PointLocationRepository that module.provideLocationUseCase builds from a locations
 * repository, a device geocoder and a scheduler.
 */
public final class TripSessionFactory implements c_2<PointLocationRepository> {
    public final f<LocationsRepository> locationsRepositoryProvider;
    public final f<DeviceGeocoder> deviceGeocoderProvider;
    public final f<ThreadScheduler> threadSchedulerProvider;

    public final JourneyDependenciesModule module;

    public TripSessionFactory(JourneyDependenciesModule module, f<LocationsRepository> locationsRepositoryProvider, f<DeviceGeocoder> deviceGeocoderProvider, f<ThreadScheduler> threadSchedulerProvider) {
        this.module = module;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.deviceGeocoderProvider = deviceGeocoderProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
    }

    public static TripSessionFactory create(JourneyDependenciesModule module, f<LocationsRepository> locationsRepositoryProvider, f<DeviceGeocoder> deviceGeocoderProvider, f<ThreadScheduler> threadSchedulerProvider) {
        return new TripSessionFactory(module, locationsRepositoryProvider, deviceGeocoderProvider, threadSchedulerProvider);
    }

    /**
     * The arguments pass on in this order, and the result goes through e_2.e.
     */
    public static PointLocationRepository provide(JourneyDependenciesModule module, LocationsRepository locationsRepository, DeviceGeocoder deviceGeocoder, ThreadScheduler threadScheduler) {
        return e_2.e(module.provideLocationUseCase(locationsRepository, deviceGeocoder, threadScheduler));
    }

    /**
     * Resolves all three handles on every call.
     */
    @Override
    public PointLocationRepository get() {
        return provide(this.module, this.locationsRepositoryProvider.get(), this.deviceGeocoderProvider.get(), this.threadSchedulerProvider.get());
    }
}
