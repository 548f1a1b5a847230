/*
 * Builds a ShareLocationApiDefinition from an Environment2 and an ApiClient through
 * ShareLocationModule.provideShareLocationApiDefinition. That type is what
 * ShareLocationModelFactory takes in, and the JourneyLocationApi that factory yields is what
 * ShareLocationRepositoryFactory takes in.
 */
package com.cydaza.rider.presentation.states.injector;

import api.ApiClient;
import com.cydaza.rider.data.location.ShareLocationApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;

public final class ShareLocationApiFactory implements Factory<ShareLocationApiDefinition> {
  public final ShareLocationModule module;

  /**
   * The environment is the first module argument and is read from this provider at each get(), so
   * a changed Environment2 affects only definitions built after the change.
   */
  public final Provider<Environment2> firstDependencyProvider;

  public final Provider<ApiClient> secondDependencyProvider;

  public ShareLocationApiFactory(ShareLocationModule module,
      Provider<Environment2> firstDependencyProvider,
      Provider<ApiClient> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static ShareLocationApiFactory create(ShareLocationModule module,
      Provider<Environment2> firstDependencyProvider,
      Provider<ApiClient> secondDependencyProvider) {
    return new ShareLocationApiFactory(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static ShareLocationApiDefinition provide(ShareLocationModule module,
      Environment2 environment2, ApiClient apiClient) {
    // A null definition from the module throws NullPointerException instead of being returned to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideShareLocationApiDefinition(environment2, apiClient));
  }

  @Override
  public ShareLocationApiDefinition get() {
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
