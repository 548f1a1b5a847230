/*
 * Second step of the ZensaRo API chain, between ZensaRoApiDefinitionFactory and
 * ZensaRoRepositoryFactory: get() takes one definition from its provider and passes it to
 * ZensaRoDataModule.provideZensaRoApi through the static helper.
 */
package com.cydaza.rider.presentation.zensaro;

import com.cydaza.rider.data.journey.labels.ZensaRoApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import journey.labels.ZensaRoApi;

/**
 * Wraps an API definition into a ZensaRoApi. Each get() also builds a new definition,
 * because the definition provider is not cached.
 */
public final class ZensaRoApiFactory implements Factory<ZensaRoApi> {
  public final ZensaRoDataModule module;

  public final Provider<ZensaRoApiDefinition> definitionProvider;

  public ZensaRoApiFactory(
      ZensaRoDataModule module, Provider<ZensaRoApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public ZensaRoApi get() {
    return proxyProvideZensaRoApi(module, definitionProvider.get());
  }

  public static ZensaRoApiFactory create(ZensaRoDataModule module,
      Provider<ZensaRoApiDefinition> definitionProvider) {
    return new ZensaRoApiFactory(module, definitionProvider);
  }

  public static ZensaRoApi proxyProvideZensaRoApi(ZensaRoDataModule instance,
      ZensaRoApiDefinition definition) {
    // Called with an existing definition, the helper skips the provider; a null result from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoApi(definition));
  }
}
