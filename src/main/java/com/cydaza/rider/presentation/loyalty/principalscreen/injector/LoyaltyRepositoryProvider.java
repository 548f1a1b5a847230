package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import com.cydaza.rider.data.loyalty.LoyaltyApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import loyalty3.LoyaltyApi;

public final class LoyaltyRepositoryProvider implements Factory<LoyaltyApi> {
  /**
   * The LoyaltyApi depends only on the API definition. A null from the module throws.
   */
  public static LoyaltyApi provideLoyaltyRepository(LoyaltyResourceModule module,
      LoyaltyApiDefinition definition) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyApi(definition));
  }
}
