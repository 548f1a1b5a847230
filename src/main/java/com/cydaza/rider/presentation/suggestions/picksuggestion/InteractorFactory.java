/*
 * Produces the LocationRepository by calling
 * PickSuggestionUseCasesModule.provideCheckForDuplicateFavouritesUseCase with a scheduler, a
 * LocationsRepository and a DistanceCalculator. The component creates it once in initialize, with
 * RepositoryFactory as the distance source, and passes it to ViewModelMapFactory as
 * repositoryProvider. Every get() resolves all three providers in argument order and asks the
 * module again, so with RepositoryFactory wired in, each call also triggers a new
 * provideDistanceCalculator() call.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.favoritelocations.LocationRepository;
import app.domain.geo.LocationsRepository;
import routing.DistanceCalculator;
import scheduling.SchedulerProvider2;

public final class InteractorFactory implements Factory<LocationRepository> {
  public final PickSuggestionUseCasesModule module;

  public final Provider<SchedulerProvider2> threadSchedulerProvider;

  public final Provider<LocationsRepository> locationsRepositoryProvider;

  public final Provider<DistanceCalculator> distanceCalculatorProvider;

  public InteractorFactory(PickSuggestionUseCasesModule module,
      Provider<SchedulerProvider2> threadSchedulerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider) {
    this.module = module;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
  }

  @Override
  public LocationRepository get() {
    // Providers are resolved here, not in the constructor, so a null from the scheduler or
    // repository getter only surfaces when a presenter is actually built.
    return provideInteractor(module, threadSchedulerProvider.get(), locationsRepositoryProvider.get(), distanceCalculatorProvider.get());
  }

  public static InteractorFactory create(PickSuggestionUseCasesModule module,
      Provider<SchedulerProvider2> threadSchedulerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider) {
    return new InteractorFactory(module, threadSchedulerProvider, locationsRepositoryProvider, distanceCalculatorProvider);
  }

  public static LocationRepository provideInteractor(PickSuggestionUseCasesModule instance,
      SchedulerProvider2 threadScheduler, LocationsRepository locationsRepository,
      DistanceCalculator distanceCalculator) {
    // A null from the module throws NullPointerException here rather than reaching the presenter
    // that uses this repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckForDuplicateFavouritesUseCase(threadScheduler, locationsRepository, distanceCalculator));
  }
}
