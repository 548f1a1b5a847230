/*
 * Builds the GeolocationTracker through GeolocationModule.provideGeolocationEventManager from
 * three collaborators: a supplier of whitelisted events, a use case that sends geolocation events
 * and a scheduler provider. Each is held as a provider and read only inside get(), so creating the
 * factory resolves nothing.
 */
package app.di12;

import com.cydaza.rider.injector.application.GeolocationModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;
import geolocation2.GeolocationTracker;
import geolocation2.SendGeolocationEventUseCase;
import geolocation2.WhitelistedEventsSupplier;
import scheduling.SchedulerProvider2;

public final class GeolocationRepositoryFactory implements Factory<GeolocationTracker> {

    public final GeolocationModule module;
    /**
     * Supplier of whitelisted events, passed first. local holds the SendGeolocationEventUseCase
     * and clock holds the SchedulerProvider2; they are passed second and third.
     */
    public final Provider<WhitelistedEventsSupplier> remote;
    public final Provider<SendGeolocationEventUseCase> local;
    public final Provider<SchedulerProvider2> clock;

    public GeolocationRepositoryFactory(GeolocationModule module,
                                        Provider<WhitelistedEventsSupplier> remote,
                                        Provider<SendGeolocationEventUseCase> local,
                                        Provider<SchedulerProvider2> clock) {
        this.module = module;
        this.remote = remote;
        this.local = local;
        this.clock = clock;
    }

    public static GeolocationRepositoryFactory create(GeolocationModule module,
                                                      Provider<WhitelistedEventsSupplier> remote,
                                                      Provider<SendGeolocationEventUseCase> local,
                                                      Provider<SchedulerProvider2> clock) {
        return new GeolocationRepositoryFactory(module, remote, local, clock);
    }

    public static GeolocationTracker provide(GeolocationModule module,
                                             WhitelistedEventsSupplier remote,
                                             SendGeolocationEventUseCase local,
                                             SchedulerProvider2 clock) {
        // The three values go to the module unchanged and in parameter order: supplier, use case,
        // scheduler.
        return Preconditions2.checkProvidesReturn(module.provideGeolocationEventManager(remote, local, clock));
    }

    @Override
    public GeolocationTracker get() {
        // Each call reads all three providers anew, left to right.
        return provide(module, remote.get(), local.get(), clock.get());
    }
}
