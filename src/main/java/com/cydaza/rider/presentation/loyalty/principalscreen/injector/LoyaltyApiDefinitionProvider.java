package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import api.ApiClient;
import com.cydaza.rider.data.loyalty.LoyaltyApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import app.environment2.Environment2;

public final class LoyaltyApiDefinitionProvider implements Factory<LoyaltyApiDefinition> {
  /**
   * Builds the API definition from the shared ApiClient and the current Environment2. A null
   * result throws NullPointerException.
   */
  public static LoyaltyApiDefinition provideLoyaltyApiDefinition(LoyaltyResourceModule module,
      ApiClient apiClient, Environment2 environment) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyApiDefinition(apiClient, environment));
  }
}
