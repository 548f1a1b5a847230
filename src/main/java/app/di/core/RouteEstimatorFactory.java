/*
 * Builds the LocationRepository that JourneyViewModelFactory takes as its sixteenth dependency. It
 * does so by calling module.provideDuplicateFavouriteChecker with a thread scheduler, a locations
 * repository and a distance calculator. Among the factories here that take a scheduler, this is
 * the only one where the scheduler comes first, in both the fields and the arguments.
 */
package app.di.core;

import app.domain.geo.LocationsRepository;
import app.favoritelocations.LocationRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import routing.DistanceCalculator;
import scheduling.ThreadScheduler;

public final class RouteEstimatorFactory implements c_2<LocationRepository> {
    public final Provider<ThreadScheduler> threadSchedulerProvider;
    public final Provider<LocationsRepository> locationsRepositoryProvider;
    public final Provider<DistanceCalculator> distanceCalculatorProvider;

    public final JourneyDependenciesModule module;

    /**
     * Stores the module and providers without resolving any of them.
     */
    public RouteEstimatorFactory(JourneyDependenciesModule module, Provider<ThreadScheduler> threadSchedulerProvider, Provider<LocationsRepository> locationsRepositoryProvider, Provider<DistanceCalculator> distanceCalculatorProvider) {
        this.module = module;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.distanceCalculatorProvider = distanceCalculatorProvider;
    }

    /**
     * Static alternative to the constructor; the scheduler provider comes first here as well.
     */
    public static RouteEstimatorFactory create(JourneyDependenciesModule module, Provider<ThreadScheduler> threadSchedulerProvider, Provider<LocationsRepository> locationsRepositoryProvider, Provider<DistanceCalculator> distanceCalculatorProvider) {
        return new RouteEstimatorFactory(module, threadSchedulerProvider, locationsRepositoryProvider, distanceCalculatorProvider);
    }

    /**
     * Static, so it works on plain values. The arguments pass on in this order, and the result
     * goes through Preconditions2.checkProvidesReturn.
     */
    public static LocationRepository provide(JourneyDependenciesModule module, ThreadScheduler threadScheduler, LocationsRepository locationsRepository, DistanceCalculator distanceCalculator) {
        return Preconditions2.checkProvidesReturn(module.provideDuplicateFavouriteChecker(threadScheduler, locationsRepository, distanceCalculator));
    }

    @Override
    public LocationRepository get() {
        // Resolves the scheduler, the locations repository and the distance calculator, in that
        // order, on every call. A throwing provider stops the call before the module runs.
        return provide(this.module, this.threadSchedulerProvider.get(), this.locationsRepositoryProvider.get(), this.distanceCalculatorProvider.get());
    }
}
