/*
 * Produces the PreferenceItemsSource by passing a PreferencesResource to
 * PreferencesDataModule.providePreferencesUseCase. In the preferences component its provider is
 * the repository factory, so one get() here works through the repository, the data source and the
 * API definition before this module call.
 */
package com.cydaza.rider.presentation.preferences.injection;

import dagger.internal.Provider;

import galviNix.PreferenceItemsSource;
import galviNix.PreferencesResource;

public final class PreferencesInteractorFactory implements di.c_2<PreferenceItemsSource> {
  public final PreferencesDataModule module;

  public final Provider<PreferencesResource> repositoryProvider;

  public PreferencesInteractorFactory(PreferencesDataModule module,
      Provider<PreferencesResource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static PreferencesInteractorFactory create(PreferencesDataModule module,
      Provider<PreferencesResource> repositoryProvider) {
    return new PreferencesInteractorFactory(module, repositoryProvider);
  }

  /**
   * This static form is used by getInteractor with a repository from getRepository.
   */
  public static PreferenceItemsSource provide(PreferencesDataModule module,
      PreferencesResource repository) {
    return di.Preconditions2.checkProvidesReturn(module.providePreferencesUseCase(repository));
  }

  @Override
  public PreferenceItemsSource get() {
    return provide(module, repositoryProvider.get());
  }
}
