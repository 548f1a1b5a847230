/*
 * Turns an ApiClient and an Environment2 into a SyviDexInfoApiClientDefinition through
 * SyviDexInfoModule.provideSyviDexInfoApiDefinition. get() resolves both suppliers on every call,
 * client first, and forwards them to the static provideApiClient.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import api.ApiClient;

import com.cydaza.rider.data.safety.info.SyviDexInfoApiClientDefinition;

import app.environment2.Environment2;

/**
 * Supplies the SyviDexInfoApiClientDefinition from an ApiClient and an Environment2.
 * SyviDexInfoUseCaseProvider takes this type as its input to produce a SyviDexInfoApi.
 */
public final class SyviDexInfoApiClientProvider implements
    di.c_2<SyviDexInfoApiClientDefinition> {
  public final SyviDexInfoModule module;
  /**
   * helperProvider gives the ApiClient and configProvider the Environment2; they map to the
   * module's first and second parameters.
   */
  public final dagger.internal.Provider<ApiClient> helperProvider;
  public final dagger.internal.Provider<Environment2> configProvider;

  public SyviDexInfoApiClientProvider(SyviDexInfoModule module,
      dagger.internal.Provider<ApiClient> helperProvider, dagger.internal.Provider<Environment2> configProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.configProvider = configProvider;
  }

  public static SyviDexInfoApiClientProvider create(SyviDexInfoModule module,
      dagger.internal.Provider<ApiClient> helperProvider, dagger.internal.Provider<Environment2> configProvider) {
    return new SyviDexInfoApiClientProvider(module, helperProvider, configProvider);
  }

  public static SyviDexInfoApiClientDefinition provideApiClient(SyviDexInfoModule module,
      ApiClient helper, Environment2 config) {
    // The module takes the client before the environment; the result passes through
    // checkProvidesReturn before it is returned.
    return di.Preconditions2.checkProvidesReturn(module.provideSyviDexInfoApiDefinition(helper, config));
  }

  @Override
  public SyviDexInfoApiClientDefinition get() {
    return provideApiClient(module, helperProvider.get(), configProvider.get());
  }
}
