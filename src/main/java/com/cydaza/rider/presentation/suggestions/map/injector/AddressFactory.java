/*
 * Builds a DistanceCalculator from ChooseLocationFromMapModule alone; the map component calls it
 * anew each time it builds a LocationRepository.
 */
package com.cydaza.rider.presentation.suggestions.map.injector;

import routing.DistanceCalculator;

/**
 * Provider for {@link DistanceCalculator}.
 */
public final class AddressFactory {
    public static DistanceCalculator provideAddress(ChooseLocationFromMapModule module) {
        return di.Preconditions2.checkProvidesReturn(module.provideDistanceCalculator());
    }
}
