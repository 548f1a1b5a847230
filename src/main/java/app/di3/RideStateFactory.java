/*
 * Builds the WalkingRouteStream that ViewModelFactory consumes by giving a DevicePositionSource, a
 * RouteRepository and a DistanceCalculator to HireModule.provideRouteCalculator. get() resolves
 * them in that order and hands them to the static provide, which forwards them in the same order.
 * No stream is kept here, so each call asks the module again.
 */
package app.di3;

import app.deviceposition.DevicePositionSource;
import app.route.RouteRepository;
import app.route.WalkingRouteStream;

import routing.DistanceCalculator;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class RideStateFactory implements Factory<WalkingRouteStream> {
    public final HireModule module;
    public final Provider2<DevicePositionSource> rideSource;
    public final Provider2<RouteRepository> rideStore;
    public final Provider2<DistanceCalculator> rideSettings;

    public RideStateFactory(HireModule module, Provider2<DevicePositionSource> rideSource,
                            Provider2<RouteRepository> rideStore,
                            Provider2<DistanceCalculator> rideSettings) {
        this.module = module;
        this.rideSource = rideSource;
        this.rideStore = rideStore;
        this.rideSettings = rideSettings;
    }

    public static RideStateFactory create(HireModule module,
                                          Provider2<DevicePositionSource> rideSource,
                                          Provider2<RouteRepository> rideStore,
                                          Provider2<DistanceCalculator> rideSettings) {
        return new RideStateFactory(module, rideSource, rideStore, rideSettings);
    }

    /**
     * All three input types differ, so misplaced arguments fail to compile. Callers who already
     * hold the objects can use this method directly.
     */
    public static WalkingRouteStream provide(HireModule module, DevicePositionSource rideSource,
                                             RouteRepository rideStore,
                                             DistanceCalculator rideSettings) {
        return Preconditions2.checkNotNull(module.provideRouteCalculator(rideSource, rideStore, rideSettings));
    }

    @Override public WalkingRouteStream get() {
        // If the rideSource lookup throws, rideStore and rideSettings are not resolved and the
        // module is not called.
        return provide(module, rideSource.get(), rideStore.get(), rideSettings.get());
    }
}
