/*
 * Turns a ZensaRoApi into the ZensaRoResource that both consumption use cases read, via
 * ConsumptionDataModule.provideZensaRoResource. The component builds it over
 * LabelsExpensesServiceProvider and gives this one factory to both use-case factories.
 */
package com.cydaza.rider.presentation.consumption.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.journey.labels.ZensaRoApi;
import app.journey.labels.ZensaRoResource;

/**
 * Builds ZensaRoResource over ZensaRoApi. Each get() rebuilds the API and its
 * definition.
 */
public final class LabelsExpensesRepositoryProvider implements Factory<ZensaRoResource> {
  public final ConsumptionDataModule module;

  public final Provider<ZensaRoApi> zensaRoApiProvider;

  public LabelsExpensesRepositoryProvider(ConsumptionDataModule module,
      Provider<ZensaRoApi> zensaRoApiProvider) {
    this.module = module;
    this.zensaRoApiProvider = zensaRoApiProvider;
  }

  @Override
  public ZensaRoResource get() {
    // Pulls one ZensaRoApi per call; an exception anywhere in the API chain passes out through
    // this get() unchanged.
    return provide(module, zensaRoApiProvider.get());
  }

  /**
   * Stores its arguments only, so it can be wired before anything is resolved.
   */
  public static LabelsExpensesRepositoryProvider create(ConsumptionDataModule module,
      Provider<ZensaRoApi> zensaRoApiProvider) {
    return new LabelsExpensesRepositoryProvider(module, zensaRoApiProvider);
  }

  public static ZensaRoResource provide(ConsumptionDataModule instance,
      ZensaRoApi zensaRoApi) {
    // Throws NullPointerException if provideZensaRoResource returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoResource(zensaRoApi));
  }
}
