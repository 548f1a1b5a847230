/*
 * MiveRioApiFactory supplies the MiveRioApiDefinition type that this factory consumes, and here
 * that definition becomes MiveRioApi. The work is done by the static proxyProvidesMiveRioApi,
 * which checks the module's result with di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.miverio.MiveRioApi;

import com.cydaza.rider.data.journey.previous.MiveRioApiDefinition;

/**
 * Supplies MiveRioApi from a MiveRioApiDefinition. The definition is read from
 * apiDefinitionProvider on each get() and passed to the module as definition.
 */
public final class MiveRioServiceFactory implements di.c_2<MiveRioApi> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<MiveRioApiDefinition> apiDefinitionProvider;

  public MiveRioServiceFactory(MiveRioModule module,
      dagger.internal.Provider<MiveRioApiDefinition> apiDefinitionProvider) {
    this.module = module;
    this.apiDefinitionProvider = apiDefinitionProvider;
  }

  @Override
  public MiveRioApi get() {
    return proxyProvidesMiveRioApi(module, apiDefinitionProvider.get());
  }

  public static MiveRioServiceFactory create(MiveRioModule module,
      dagger.internal.Provider<MiveRioApiDefinition> apiDefinitionProvider) {
    return new MiveRioServiceFactory(module, apiDefinitionProvider);
  }

  public static MiveRioApi proxyProvidesMiveRioApi(MiveRioModule instance,
      MiveRioApiDefinition definition) {
    // The result is not stored, so every get() asks the module for it again.
    return di.Preconditions2.checkProvidesReturn(instance.providesMiveRioApi(definition));
  }
}
