/*
 * Creates a JourneyApiDefinition from an Environment2 and an ApiClient through
 * provideJourneyApiDefinition on the JourneyModule. get() resolves both providers, environment
 * first, and hands them to the static provide. Nothing is cached, so each get() reaches the module
 * again.
 */
package com.cydaza.rider.presentation.states.injector;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.journey.JourneyApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class JourneyApiFactory implements c_2<JourneyApiDefinition> {
  public final JourneyModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  /**
   * Providers are kept unchecked; a null one throws NullPointerException only once get() runs.
   */
  public JourneyApiFactory(
      JourneyModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public JourneyApiDefinition get() {
    // If environmentProvider throws, apiClientProvider is never asked, because Java evaluates
    // arguments left to right.
    return provide(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static JourneyApiFactory create(
      JourneyModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    return new JourneyApiFactory(module, environmentProvider, apiClientProvider);
  }

  public static JourneyApiDefinition provide(
      JourneyModule instance, Environment2 environment, ApiClient apiClient) {
    // A null module throws NullPointerException. The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideJourneyApiDefinition(environment, apiClient));
  }
}
