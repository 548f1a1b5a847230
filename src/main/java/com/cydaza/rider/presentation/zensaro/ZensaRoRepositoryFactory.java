/*
 * Last step of the ZensaRo API chain: get() takes a ZensaRoApi from its provider and hands it to
 * the static helper, whose module call returns the repository that GarneViaSearchFactory consumes.
 */
package com.cydaza.rider.presentation.zensaro;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import journey.labels.ZensaRoApi;
import journey.labels.ZensaRoRepository;

/**
 * Supplies the repository through the module's provideZensaRoResource. Nothing is cached, so
 * each get() builds a new API chain beneath it.
 */
public final class ZensaRoRepositoryFactory implements Factory<ZensaRoRepository> {
  public final ZensaRoDataModule module;

  public final Provider<ZensaRoApi> zensaRoApiProvider;

  public ZensaRoRepositoryFactory(
      ZensaRoDataModule module, Provider<ZensaRoApi> zensaRoApiProvider) {
    this.module = module;
    this.zensaRoApiProvider = zensaRoApiProvider;
  }

  @Override
  public ZensaRoRepository get() {
    return proxyProvideZensaRoRepository(module, zensaRoApiProvider.get());
  }

  public static ZensaRoRepositoryFactory create(ZensaRoDataModule module,
      Provider<ZensaRoApi> zensaRoApiProvider) {
    return new ZensaRoRepositoryFactory(module, zensaRoApiProvider);
  }

  public static ZensaRoRepository proxyProvideZensaRoRepository(
      ZensaRoDataModule instance, ZensaRoApi zensaRoApi) {
    // A null result from provideZensaRoResource throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoResource(zensaRoApi));
  }
}
