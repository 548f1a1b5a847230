/*
 * Wraps one module method as a supplier: get() resolves the SyviDexInfoResource supplier on every
 * call and hands the value to provideInteractor, which a caller already holding a resource can
 * call directly.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import safety4.SyviDexInfoResource;
import safety4.SyviDexItemGateway;

/**
 * Supplies the SyviDexItemGateway from
 * SyviDexInfoModule.provideGetSafetyDynamicInfoItemUseCase. It reads the same
 * SyviDexInfoResource type as RenveNoPresenterProvider.
 */
public final class RenveNoInteractorProvider implements di.c_2<SyviDexItemGateway> {
  public final SyviDexInfoModule module;
  public final dagger.internal.Provider<SyviDexInfoResource> definitionProvider;

  public RenveNoInteractorProvider(SyviDexInfoModule module,
      dagger.internal.Provider<SyviDexInfoResource> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static RenveNoInteractorProvider create(SyviDexInfoModule module,
      dagger.internal.Provider<SyviDexInfoResource> definitionProvider) {
    return new RenveNoInteractorProvider(module, definitionProvider);
  }

  public static SyviDexItemGateway provideInteractor(SyviDexInfoModule module,
      SyviDexInfoResource definition) {
    // The module's result goes through checkProvidesReturn; nothing is kept between calls.
    return di.Preconditions2.checkProvidesReturn(module.provideGetSafetyDynamicInfoItemUseCase(definition));
  }

  @Override
  public SyviDexItemGateway get() {
    return provideInteractor(module, definitionProvider.get());
  }
}
