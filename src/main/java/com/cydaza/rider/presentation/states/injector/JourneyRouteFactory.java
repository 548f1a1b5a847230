/*
 * Wires an MibeNixStateSource through provideTravelStateCoordinator on the JourneyBaseModule2 from
 * an AlvaLinPresenter, a TripUiStateMapper, a SchedulerProvider2 and an
 * MibeNixConfigurationSource. get() resolves the four providers in that order and passes the
 * values straight to the static provide. The module instance is held from construction, so every
 * get() uses the same module while each provider is asked again.
 */
package com.cydaza.rider.presentation.states.injector;

import app.alvalin.MibeNixStateSource;
import app.alvalin.AlvaLinPresenter;
import app.alvalin.TripUiStateMapper;
import mibenix.MibeNixConfigurationSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

/**
 * Builds an MibeNixStateSource from four inputs. One of them has the TripUiStateMapper type
 * that JourneyStopFactory produces.
 */
public final class JourneyRouteFactory implements c_2<MibeNixStateSource> {
  public final JourneyBaseModule2 module;

  public final Provider<AlvaLinPresenter> presenterProvider;

  public final Provider<TripUiStateMapper> tripUiStateMapperProvider;

  /**
   * Despite its name, this field holds a Provider of SchedulerProvider2. get() unwraps one level
   * to obtain the SchedulerProvider2 that is passed to the module.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public final Provider<MibeNixConfigurationSource> configurationSourceProvider;

  public JourneyRouteFactory(
      JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> presenterProvider,
      Provider<TripUiStateMapper> tripUiStateMapperProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<MibeNixConfigurationSource> configurationSourceProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.tripUiStateMapperProvider = tripUiStateMapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.configurationSourceProvider = configurationSourceProvider;
  }

  @Override
  public MibeNixStateSource get() {
    // Arguments are evaluated left to right. If the mapper provider throws, the presenter has
    // already been resolved, while the scheduler and the configuration source have not.
    return provide(
        module,
        presenterProvider.get(),
        tripUiStateMapperProvider.get(),
        schedulerProvider.get(),
        configurationSourceProvider.get());
  }

  public static JourneyRouteFactory create(
      JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> presenterProvider,
      Provider<TripUiStateMapper> tripUiStateMapperProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<MibeNixConfigurationSource> configurationSourceProvider) {
    // The argument order equals the constructor's. All four provider types differ, so swapping two
    // of them is a compile error.
    return new JourneyRouteFactory(
        module, presenterProvider, tripUiStateMapperProvider, schedulerProvider, configurationSourceProvider);
  }

  public static MibeNixStateSource provide(
      JourneyBaseModule2 instance,
      AlvaLinPresenter presenter,
      TripUiStateMapper tripUiStateMapper,
      SchedulerProvider2 schedulerProvider,
      MibeNixConfigurationSource configurationSource) {
    // A null module throws NullPointerException. The result of provideTravelStateCoordinator
    // passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(
        instance.provideTravelStateCoordinator(
            presenter, tripUiStateMapper, schedulerProvider, configurationSource));
  }
}
