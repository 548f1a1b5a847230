/*
 * Builds a FavoriteLocationSwitcher by calling module.provideSuggestedLocations with a locations
 * repository, a thread scheduler and a suggested locations resource. get() resolves the three
 * providers and forwards the values, with the stored module, to the static provide. Nothing is
 * cached between calls. JourneyViewModelFactory takes the same FavoriteLocationSwitcher type as
 * its fifteenth dependency.
 */
package app.di.core;

import app.domain.geo.LocationsRepository;
import app.favoritelocations.FavoriteLocationSwitcher;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import place.search.SuggestedLocationsResource;
import scheduling.ThreadScheduler;

public final class PassengerFactory implements c_2<FavoriteLocationSwitcher> {
    public final Provider<LocationsRepository> locationsRepositoryProvider;
    public final Provider<ThreadScheduler> threadSchedulerProvider;
    public final Provider<SuggestedLocationsResource> suggestedLocationsResourceProvider;

    public final JourneyDependenciesModule module;

    /**
     * Only stores the module and providers. None of the providers is resolved until get().
     */
    public PassengerFactory(JourneyDependenciesModule module, Provider<LocationsRepository> locationsRepositoryProvider, Provider<ThreadScheduler> threadSchedulerProvider, Provider<SuggestedLocationsResource> suggestedLocationsResourceProvider) {
        this.module = module;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.suggestedLocationsResourceProvider = suggestedLocationsResourceProvider;
    }

    /**
     * Same as the constructor, returning a new factory each call.
     */
    public static PassengerFactory create(JourneyDependenciesModule module, Provider<LocationsRepository> locationsRepositoryProvider, Provider<ThreadScheduler> threadSchedulerProvider, Provider<SuggestedLocationsResource> suggestedLocationsResourceProvider) {
        return new PassengerFactory(module, locationsRepositoryProvider, threadSchedulerProvider, suggestedLocationsResourceProvider);
    }

    /**
     * The arguments reach provideSuggestedLocations as locations repository, scheduler, then
     * suggested locations resource. The result goes through Preconditions2.checkProvidesReturn.
     */
    public static FavoriteLocationSwitcher provide(JourneyDependenciesModule module, LocationsRepository locationsRepository, ThreadScheduler threadScheduler, SuggestedLocationsResource suggestedLocationsResource) {
        return Preconditions2.checkProvidesReturn(module.provideSuggestedLocations(locationsRepository, threadScheduler, suggestedLocationsResource));
    }

    @Override
    public FavoriteLocationSwitcher get() {
        // Resolves the three providers left to right. If one throws, later ones are not asked and
        // the module is not called.
        return provide(this.module, this.locationsRepositoryProvider.get(), this.threadSchedulerProvider.get(), this.suggestedLocationsResourceProvider.get());
    }
}
