/*
 * Turns a LoyaltyApiDefinition into the LoyaltyApi type that LoyaltyInteractorProvider consumes,
 * through LoyaltyResourceModule.provideLoyaltyApi. get() resolves the definition and forwards it
 * to the static provideLoyaltyRepository.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import com.cydaza.rider.data.loyalty.LoyaltyApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import loyalty3.LoyaltyApi;

public final class LoyaltyRepositoryProvider implements Factory<LoyaltyApi> {
  public final LoyaltyResourceModule module;

  public final Provider<LoyaltyApiDefinition> definitionProvider;

  public LoyaltyRepositoryProvider(LoyaltyResourceModule module, Provider<LoyaltyApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public LoyaltyApi get() {
    return provideLoyaltyRepository(module, definitionProvider.get());
  }

  public static LoyaltyRepositoryProvider create(LoyaltyResourceModule module, Provider<LoyaltyApiDefinition> definitionProvider) {
    return new LoyaltyRepositoryProvider(module, definitionProvider);
  }

  public static LoyaltyApi provideLoyaltyRepository(LoyaltyResourceModule module,
      LoyaltyApiDefinition definition) {
    // Whatever the method name suggests, the result is exactly what provideLoyaltyApi returns. A
    // null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyApi(definition));
  }
}
