/*
 * Turns SyviDexInfoModule.provideGetSafetyItemsUseCase into a supplier whose get() fetches the
 * SyviDexInfoResource anew each time; the static providePresenter does the same with a value
 * already in hand.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import safety4.SyviDexInfoResource;
import safety4.SyviDexListProvider;

/**
 * Supplies the SyviDexListProvider from SyviDexInfoModule.provideGetSafetyItemsUseCase. Its
 * only input is a SyviDexInfoResource, the same type RenveNoInteractorProvider consumes.
 */
public final class RenveNoPresenterProvider implements di.c_2<SyviDexListProvider> {
  public final SyviDexInfoModule module;
  public final dagger.internal.Provider<SyviDexInfoResource> definitionProvider;

  public RenveNoPresenterProvider(SyviDexInfoModule module,
      dagger.internal.Provider<SyviDexInfoResource> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static RenveNoPresenterProvider create(SyviDexInfoModule module,
      dagger.internal.Provider<SyviDexInfoResource> definitionProvider) {
    return new RenveNoPresenterProvider(module, definitionProvider);
  }

  public static SyviDexListProvider providePresenter(SyviDexInfoModule module,
      SyviDexInfoResource definition) {
    return di.Preconditions2.checkProvidesReturn(module.provideGetSafetyItemsUseCase(definition));
  }

  @Override
  public SyviDexListProvider get() {
    // Two get() calls mean two supplier reads and two calls into the module.
    return providePresenter(module, definitionProvider.get());
  }
}
