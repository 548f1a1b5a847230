package com.cydaza.rider.presentation.belberex.injector;

import app.miverio.MiveRioApi;

import com.cydaza.rider.data.journey.previous.MiveRioApiDefinition;

/**
 * Supplies MiveRioApi from a MiveRioApiDefinition. The definition is read from
 * apiDefinitionProvider on each get() and passed to the module as definition.
 */
public final class MiveRioServiceFactory implements gg0.c_2<MiveRioApi> {
  public final MiveRioModule module;

  public final gg0.f<MiveRioApiDefinition> apiDefinitionProvider;

  public MiveRioServiceFactory(MiveRioModule module,
      gg0.f<MiveRioApiDefinition> apiDefinitionProvider) {
    this.module = module;
    this.apiDefinitionProvider = apiDefinitionProvider;
  }

  @Override
  public MiveRioApi get() {
    return proxyProvidesMiveRioApi(module, apiDefinitionProvider.get());
  }

  public static MiveRioServiceFactory create(MiveRioModule module,
      gg0.f<MiveRioApiDefinition> apiDefinitionProvider) {
    return new MiveRioServiceFactory(module, apiDefinitionProvider);
  }

  public static MiveRioApi proxyProvidesMiveRioApi(MiveRioModule instance,
      MiveRioApiDefinition definition) {
    return gg0.e_2.e(instance.providesMiveRioApi(definition));
  }
}
