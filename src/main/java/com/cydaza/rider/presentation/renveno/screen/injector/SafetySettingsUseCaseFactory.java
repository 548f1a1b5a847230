/*
 * Supplies the SafetySettingsProvider that SafetySettingsModule.provideGetSafetySettingsUseCase
 * builds from a SafetySettingsSource and a UserRepository. Its output type is the one
 * SafetySettingsViewModelFactory needs, so it sits between the settings source and the settings
 * ViewModel.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.user3.UserRepository;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import safetysettings.SafetySettingsProvider;
import safetysettings.SafetySettingsSource;

public final class SafetySettingsUseCaseFactory implements Factory<SafetySettingsProvider> {
  public final SafetySettingsModule module;
  /**
   * Yields the SafetySettingsSource, the type SafetySettingsServiceFactory supplies.
   */
  public final Provider<SafetySettingsSource> settingsProvider;
  /**
   * Yields the UserRepository despite the session name.
   */
  public final Provider<UserRepository> sessionProvider;

  public SafetySettingsUseCaseFactory(SafetySettingsModule module,
      Provider<SafetySettingsSource> settingsProvider, Provider<UserRepository> sessionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SafetySettingsUseCaseFactory create(SafetySettingsModule module,
      Provider<SafetySettingsSource> settingsProvider, Provider<UserRepository> sessionProvider) {
    return new SafetySettingsUseCaseFactory(module, settingsProvider, sessionProvider);
  }

  /**
   * Source first, repository second; get() reads both from providers in that order, and the result
   * goes through Preconditions.e.
   */
  public static SafetySettingsProvider provideSafetySettingsUseCase(SafetySettingsModule module, SafetySettingsSource settingsSource, UserRepository userRepository) {
    return Preconditions.e(module.provideGetSafetySettingsUseCase(settingsSource, userRepository));
  }

  @Override
  public SafetySettingsProvider get() {
    return provideSafetySettingsUseCase(module, settingsProvider.get(), sessionProvider.get());
  }
}
