/*
 * Produces the PhoneMaskApiDefinition that heads the phone-mask chain, by passing an ApiClient and
 * an Environment2 to PhoneMaskModule.provideApiDefinition. In the component both inputs come from
 * UserComponent forwarders.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import api.ApiClient;

import com.cydaza.rider.data.phonemask.PhoneMaskApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.environment2.Environment2;

public final class PhoneMaskServiceProvider implements Factory<PhoneMaskApiDefinition> {
  public final PhoneMaskModule module;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<Environment2> environmentProvider;

  public PhoneMaskServiceProvider(PhoneMaskModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<Environment2> environmentProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PhoneMaskApiDefinition get() {
    // The API client is fetched before the environment, matching provideApiDefinition's parameter
    // order; a failure in the first skips the second.
    return providePhoneMaskApi(module, apiClientProvider.get(), environmentProvider.get());
  }

  public static PhoneMaskServiceProvider create(PhoneMaskModule module,
      Provider<ApiClient> apiClientProvider, Provider<Environment2> environmentProvider) {
    return new PhoneMaskServiceProvider(module, apiClientProvider, environmentProvider);
  }

  public static PhoneMaskApiDefinition providePhoneMaskApi(PhoneMaskModule instance,
      ApiClient apiClient, Environment2 environment2) {
    // Null from provideApiDefinition throws NullPointerException before it reaches the repository
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideApiDefinition(apiClient, environment2));
  }
}
