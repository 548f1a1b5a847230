/*
 * Takes one SyviDexInfoApiClientDefinition and yields one SyviDexInfoApi through
 * SyviDexInfoModule.provideSyviDexInfoApi, reading the definition supplier anew on each get().
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import com.cydaza.rider.data.safety.info.SyviDexInfoApiClientDefinition;

import safety4.SyviDexInfoApi;

/**
 * Supplies the SyviDexInfoApi from SyviDexInfoModule.provideSyviDexInfoApi, taking the
 * definition type that SyviDexInfoApiClientProvider produces.
 */
public final class SyviDexInfoUseCaseProvider implements di.c_2<SyviDexInfoApi> {
  public final SyviDexInfoModule module;
  public final dagger.internal.Provider<SyviDexInfoApiClientDefinition> definitionProvider;

  public SyviDexInfoUseCaseProvider(SyviDexInfoModule module,
      dagger.internal.Provider<SyviDexInfoApiClientDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static SyviDexInfoUseCaseProvider create(SyviDexInfoModule module,
      dagger.internal.Provider<SyviDexInfoApiClientDefinition> definitionProvider) {
    return new SyviDexInfoUseCaseProvider(module, definitionProvider);
  }

  public static SyviDexInfoApi provideUseCase(SyviDexInfoModule module,
      SyviDexInfoApiClientDefinition definition) {
    return di.Preconditions2.checkProvidesReturn(module.provideSyviDexInfoApi(definition));
  }

  @Override
  public SyviDexInfoApi get() {
    // No value is kept; each call reads the definition supplier and calls into the module again.
    return provideUseCase(module, definitionProvider.get());
  }
}
