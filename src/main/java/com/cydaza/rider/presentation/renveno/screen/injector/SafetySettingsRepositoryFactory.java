/*
 * Despite its name, supplies a SafetySettingsApi, built by
 * SafetySettingsModule.provideSafetySettingsStatusApi from a definition of the type
 * SafetySettingsApiFactory supplies. That api is one of the two inputs
 * SafetySettingsServiceFactory needs.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import com.cydaza.rider.data.safety.settings.SafetySettingsStatusApiDefinition;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import safetysettings.SafetySettingsApi;

public final class SafetySettingsRepositoryFactory implements Factory<SafetySettingsApi> {
  public final SafetySettingsModule module;
  public final Provider<SafetySettingsStatusApiDefinition> definitionProvider;

  public SafetySettingsRepositoryFactory(SafetySettingsModule module,
      Provider<SafetySettingsStatusApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static SafetySettingsRepositoryFactory create(SafetySettingsModule module,
      Provider<SafetySettingsStatusApiDefinition> definitionProvider) {
    return new SafetySettingsRepositoryFactory(module, definitionProvider);
  }

  /**
   * The single definition argument comes from definitionProvider on each get(); the module's
   * result goes through Preconditions.e.
   */
  public static SafetySettingsApi provideSettingsRepository(SafetySettingsModule module, SafetySettingsStatusApiDefinition definition) {
    return Preconditions.e(module.provideSafetySettingsStatusApi(definition));
  }

  @Override
  public SafetySettingsApi get() {
    return provideSettingsRepository(module, definitionProvider.get());
  }
}
