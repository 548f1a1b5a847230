/*
 * Builds a LocationRepository through
 * ChooseLocationFromMapModule.provideCheckForDuplicateFavouritesUseCase from a scheduler, a
 * LocationsRepository and a DistanceCalculator, in that parameter order.
 */
package com.cydaza.rider.presentation.suggestions.map.injector;

import app.favoritelocations.LocationRepository;
import app.domain.geo.LocationsRepository;
import routing.DistanceCalculator;
import scheduling.SchedulerProvider2;

/**
 * Provider for {@link LocationRepository}.
 */
public final class LocationPresenterFactory {
    /**
     * The map component passes a fresh DistanceCalculator from AddressFactory on every call.
     */
    public static LocationRepository provideLocationPresenter(ChooseLocationFromMapModule module, SchedulerProvider2 scheduler,
        LocationsRepository locationsRepository, DistanceCalculator distanceCalculator) {
        return di.Preconditions2.checkProvidesReturn(module.provideCheckForDuplicateFavouritesUseCase(scheduler, locationsRepository, distanceCalculator));
    }
}
