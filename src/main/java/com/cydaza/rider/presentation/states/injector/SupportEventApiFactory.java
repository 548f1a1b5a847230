/*
 * Builds a SupportEventApiDefinition from an Environment2 and an ApiClient through
 * SupportEventModule.provideSupportEventApiDefinition. Its output type is the input of
 * SupportEventRepositoryFactory, and the SupportEventApi from that factory is the input of
 * SupportEventUseCaseFactory.
 */
package com.cydaza.rider.presentation.states.injector;

import api.ApiClient;
import com.cydaza.rider.data.support.events.SupportEventApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;

public final class SupportEventApiFactory implements Factory<SupportEventApiDefinition> {
  public final SupportEventModule module;

  /**
   * The environment and the client are both fetched afresh on every get(), the environment first,
   * matching the order of the module's parameters.
   */
  public final Provider<Environment2> firstDependencyProvider;

  public final Provider<ApiClient> secondDependencyProvider;

  public SupportEventApiFactory(SupportEventModule module,
      Provider<Environment2> firstDependencyProvider,
      Provider<ApiClient> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static SupportEventApiFactory create(SupportEventModule module,
      Provider<Environment2> firstDependencyProvider,
      Provider<ApiClient> secondDependencyProvider) {
    return new SupportEventApiFactory(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static SupportEventApiDefinition provide(SupportEventModule module,
      Environment2 environment2, ApiClient apiClient) {
    // A null definition from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideSupportEventApiDefinition(environment2, apiClient));
  }

  @Override
  public SupportEventApiDefinition get() {
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
