/*
 * Connects the ZensaRo data layer to the label-option presenter: get() resolves the repository,
 * then the scheduler, and hands both to the static helper, which the component reaches through
 * labelOptionPresenterProvider.
 */
package com.cydaza.rider.presentation.zensaro;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import journey.labels.GarneViaSearch;
import journey.labels.ZensaRoRepository;
import scheduling.SchedulerProvider;

/**
 * Supplies GarneViaSearch from the repository and scheduler provider via
 * provideZensaRoInteractor, with a new instance per get().
 */
public final class GarneViaSearchFactory implements Factory<GarneViaSearch> {
  public final ZensaRoDataModule module;

  public final Provider<ZensaRoRepository> repositoryProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public GarneViaSearchFactory(
      ZensaRoDataModule module,
      Provider<ZensaRoRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GarneViaSearch get() {
    return proxyProvideGarneViaSearch(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static GarneViaSearchFactory create(
      ZensaRoDataModule module,
      Provider<ZensaRoRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GarneViaSearchFactory(module, repositoryProvider, schedulerProvider);
  }

  public static GarneViaSearch proxyProvideGarneViaSearch(ZensaRoDataModule instance,
      ZensaRoRepository repository, SchedulerProvider schedulerProvider) {
    // The scheduler arrives typed as SchedulerProvider but the module takes SchedulerProvider2, so
    // an implementation that is not also a SchedulerProvider2 throws ClassCastException here; a
    // null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoInteractor(repository, (scheduling.SchedulerProvider2) schedulerProvider));
  }
}
