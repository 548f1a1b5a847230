/*
 * Produces the EstimateUseCase from JourneyResourcesModule.provideEstimateUseCase, given an
 * EstimationService and a UserRepository. CheckoutViewModelFactory takes this type in its
 * locationStore slot.
 */
package app.di.modules3;

import app.estimation.EstimateUseCase;
import app.estimation.EstimationService;

import app.user3.UserRepository;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class LocationServiceFactory implements Factory<EstimateUseCase> {
  public final JourneyResourcesModule module;

  /**
   * Supplies the EstimationService, the first module argument.
   */
  public final Provider<EstimationService> locationSource;

  /**
   * Supplies the UserRepository, the second argument, despite the field name scheduler.
   */
  public final Provider<UserRepository> scheduler;

  public LocationServiceFactory(
      JourneyResourcesModule module,
      Provider<EstimationService> locationSource,
      Provider<UserRepository> scheduler) {
    this.module = module;
    this.locationSource = locationSource;
    this.scheduler = scheduler;
  }

  @Override
  public EstimateUseCase get() {
    // The service and then the repository are fetched on each call, and no instance is kept here.
    return provide(module, locationSource.get(), scheduler.get());
  }

  public static LocationServiceFactory create(
      JourneyResourcesModule module,
      Provider<EstimationService> locationSource,
      Provider<UserRepository> scheduler) {
    return new LocationServiceFactory(module, locationSource, scheduler);
  }

  public static EstimateUseCase provide(
      JourneyResourcesModule instance,
      EstimationService locationSource,
      UserRepository scheduler) {
    return Preconditions.e(instance.provideEstimateUseCase(locationSource, scheduler));
  }
}
