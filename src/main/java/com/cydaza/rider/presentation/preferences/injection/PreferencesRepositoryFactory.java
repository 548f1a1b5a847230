/*
 * Produces the PreferencesResource by giving a PreferencesApi to
 * PreferencesDataModule.providePreferencesResource. Two component providers take it as input, the
 * interactor and the preferences updater. Each of their get() calls runs this get() again, which
 * calls the module each time.
 */
package com.cydaza.rider.presentation.preferences.injection;

import dagger.internal.Provider;

import galviNix.PreferencesApi;
import galviNix.PreferencesResource;

public final class PreferencesRepositoryFactory implements di.c_2<PreferencesResource> {
  public final PreferencesDataModule module;

  public final Provider<PreferencesApi> dataSourceProvider;

  public PreferencesRepositoryFactory(PreferencesDataModule module,
      Provider<PreferencesApi> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static PreferencesRepositoryFactory create(PreferencesDataModule module,
      Provider<PreferencesApi> dataSourceProvider) {
    return new PreferencesRepositoryFactory(module, dataSourceProvider);
  }

  /**
   * This static form is used by getRepository with a data source from getDataSource.
   */
  public static PreferencesResource provide(PreferencesDataModule module,
      PreferencesApi dataSource) {
    return di.Preconditions2.checkProvidesReturn(module.providePreferencesResource(dataSource));
  }

  @Override
  public PreferencesResource get() {
    return provide(module, dataSourceProvider.get());
  }
}
