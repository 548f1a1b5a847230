/*
 * Produces the PreferencesApi from a PreferencesApiDefinition through
 * PreferencesDataModule.providePreferencesApi. get() resolves the definition first, so when wired
 * as in the preferences component, one get() here also runs the definition factory's module call.
 */
package com.cydaza.rider.presentation.preferences.injection;

import com.cydaza.rider.data.preferences.PreferencesApiDefinition;

import dagger.internal.Provider;

import galviNix.PreferencesApi;

public final class PreferencesDataSourceFactory implements di.c_2<PreferencesApi> {
  public final PreferencesDataModule module;

  public final Provider<PreferencesApiDefinition> apiDefinitionProvider;

  public PreferencesDataSourceFactory(PreferencesDataModule module,
      Provider<PreferencesApiDefinition> apiDefinitionProvider) {
    this.module = module;
    this.apiDefinitionProvider = apiDefinitionProvider;
  }

  public static PreferencesDataSourceFactory create(PreferencesDataModule module,
      Provider<PreferencesApiDefinition> apiDefinitionProvider) {
    return new PreferencesDataSourceFactory(module, apiDefinitionProvider);
  }

  /**
   * This static form is used by getDataSource, which passes a definition from getApiDefinition
   * instead of a provider.
   */
  public static PreferencesApi provide(PreferencesDataModule module,
      PreferencesApiDefinition apiDefinition) {
    return di.Preconditions2.checkProvidesReturn(module.providePreferencesApi(apiDefinition));
  }

  @Override
  public PreferencesApi get() {
    return provide(module, apiDefinitionProvider.get());
  }
}
