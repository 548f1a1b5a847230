/*
 * Builds a DevicePositionSource from a DevicePositionResource and a scheduler through
 * ChooseLocationFromMapModule.provideDevicePositionUseCase, passing the module result through
 * di.Preconditions2.checkProvidesReturn; the map component calls it once per presenter build.
 */
package com.cydaza.rider.presentation.suggestions.map.injector;

import app.deviceposition.DevicePositionResource;
import devicePosition.DevicePositionSource;
import scheduling.SchedulerProvider2;

/**
 * Provider for {@link DevicePositionSource}.
 */
public final class RouteInteractorFactory {
    public static DevicePositionSource provideRouteInteractor(ChooseLocationFromMapModule module,
        DevicePositionResource devicePositionResource, SchedulerProvider2 scheduler) {
        return di.Preconditions2.checkProvidesReturn(module.provideDevicePositionUseCase(devicePositionResource, scheduler));
    }
}
