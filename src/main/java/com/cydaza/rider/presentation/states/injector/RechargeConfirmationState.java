/*
 * Builds a ServiceLevelSource from a DistanceCalculator, a DeviceGeocoder and a SchedulerProvider2
 * by calling provideDistanceCalculator on the DistanceModule. get() resolves the three providers
 * in that order and passes them to the static provide, which also works with ready instances. The
 * binding sits under provideDistanceCalculator even though it returns a ServiceLevelSource and
 * takes a DistanceCalculator as input, so search by that method name when tracing it.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import here2.DeviceGeocoder;
import nearby.servicelevel.ServiceLevelSource;
import routing.DistanceCalculator;
import scheduling.SchedulerProvider2;

public final class RechargeConfirmationState implements c_2<ServiceLevelSource> {
  public final DistanceModule module;

  public final Provider<DistanceCalculator> distanceCalculatorProvider;

  public final Provider<DeviceGeocoder> geocoderProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  /**
   * Stored without checks; a null provider throws NullPointerException on the first get().
   */
  public RechargeConfirmationState(
      DistanceModule module,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<DeviceGeocoder> geocoderProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.geocoderProvider = geocoderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServiceLevelSource get() {
    // If distanceCalculatorProvider throws, neither the geocoder nor the scheduler is requested.
    return provide(
        module, distanceCalculatorProvider.get(), geocoderProvider.get(), schedulerProvider.get());
  }

  public static RechargeConfirmationState create(
      DistanceModule module,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<DeviceGeocoder> geocoderProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new RechargeConfirmationState(
        module, distanceCalculatorProvider, geocoderProvider, schedulerProvider);
  }

  public static ServiceLevelSource provide(
      DistanceModule instance,
      DistanceCalculator distanceCalculator,
      DeviceGeocoder geocoder,
      SchedulerProvider2 schedulerProvider) {
    // A null module throws NullPointerException. The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(
        instance.provideDistanceCalculator(distanceCalculator, geocoder, schedulerProvider));
  }
}
