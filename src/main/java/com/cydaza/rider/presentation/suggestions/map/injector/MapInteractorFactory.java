/*
 * Builds the screen's ChooseLocationFromMapPresenter by forwarding nine resolved dependencies,
 * unchanged and in the same order, to ChooseLocationFromMapModule.providePresenter. The result
 * passes through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.suggestions.map.injector;

import analytics2.AnalyticsTracker;
import app.domain.geo.PointLocationRepository;
import app.favoritelocations.LocationRepository;
import app.velsaLin.ChooseLocationFromMapPresenter;
import app.state2.StateReader;
import app.strings.StringProvider;
import devicePosition.DevicePositionSource;
import mapnavigation.MapNavigator;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;

/**
 * Provider for {@link ChooseLocationFromMapPresenter}.
 */
public final class MapInteractorFactory {
    /**
     * Shares its name with MapPresenterFactory.provideMapPresenter, which returns a MapNavigator
     * instead, so the class qualifier decides which one runs. The mapScreenPresenter argument is
     * that MapNavigator.
     */
    public static ChooseLocationFromMapPresenter provideMapPresenter(ChooseLocationFromMapModule module,
        LocationRepository locationRepository, StringProvider stringProvider, DevicePositionSource devicePositionSource,
        PointLocationRepository pointLocationRepository, MapNavigator mapScreenPresenter,
        AnalyticsTracker analyticsTracker, ViewStateLookup viewStateLookup, StateReader stateReader,
        SchedulerProvider2 scheduler) {
        return di.Preconditions2.checkProvidesReturn(module.providePresenter(locationRepository, stringProvider, devicePositionSource,
            pointLocationRepository, mapScreenPresenter, analyticsTracker, viewStateLookup, stateReader, scheduler));
    }
}
