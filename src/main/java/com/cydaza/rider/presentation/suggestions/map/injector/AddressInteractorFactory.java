/*
 * Builds a PointLocationRepository by passing a LocationsRepository, a DeviceGeocoder and a
 * SchedulerProvider2 to ChooseLocationFromMapModule.provideGetLocationUseCase.
 */
package com.cydaza.rider.presentation.suggestions.map.injector;

import app.domain.geo.LocationsRepository;
import app.domain.geo.PointLocationRepository;
import here2.DeviceGeocoder;
import scheduling.SchedulerProvider2;

/**
 * Provider for {@link PointLocationRepository}.
 */
public final class AddressInteractorFactory {
    /**
     * Static only, so the caller must resolve all three inputs first, as the map component's
     * provideAddressInteractor does.
     */
    public static PointLocationRepository provideAddressInteractor(ChooseLocationFromMapModule module,
        LocationsRepository locationsRepository, DeviceGeocoder deviceGeocoder, SchedulerProvider2 scheduler) {
        return di.Preconditions2.checkProvidesReturn(module.provideGetLocationUseCase(locationsRepository, deviceGeocoder, scheduler));
    }
}
