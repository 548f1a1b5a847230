/*
 * Supplies the RouteLoader for the journey detail screens by passing a RouteRepository and
 * schedulers to JourneyDetailModule.provideGetRouteUseCase. DaggerJourneyMapActivityComponent
 * calls the static provideJourneyRepository with values it already holds. An instance built by
 * create() instead stores two providers and reads both again on every get() before calling the
 * module.
 */
package com.cydaza.rider.presentation.belberex.detail.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import journeys.RouteLoader;
import app.route.RouteRepository;
import scheduling.SchedulerProvider2;

public final class JourneyRepositoryFactory implements Factory<RouteLoader> {
  public final JourneyDetailModule module;

  public final Provider<RouteRepository> routeProvider;

  public final Provider<SchedulerProvider2> dataProvider;

  public JourneyRepositoryFactory(JourneyDetailModule module, Provider<RouteRepository> routeProvider,
      Provider<SchedulerProvider2> dataProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
    this.dataProvider = dataProvider;
  }

  public static JourneyRepositoryFactory create(JourneyDetailModule module,
      Provider<RouteRepository> routeProvider, Provider<SchedulerProvider2> dataProvider) {
    return new JourneyRepositoryFactory(module, routeProvider, dataProvider);
  }

  public static RouteLoader provideJourneyRepository(JourneyDetailModule instance,
      RouteRepository routeUseCase, SchedulerProvider2 schedulers) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRouteUseCase(routeUseCase, schedulers));
  }

  @Override
  public RouteLoader get() {
    return provideJourneyRepository(module, routeProvider.get(), dataProvider.get());
  }
}
