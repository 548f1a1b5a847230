/*
 * Converts a ShareLocationApiDefinition into a JourneyLocationApi by calling
 * ShareLocationModule.provideShareLocationApi, pulling the definition from its provider only when
 * get() runs.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.data.location.ShareLocationApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.domain.geo.JourneyLocationApi;

public final class ShareLocationModelFactory implements Factory<JourneyLocationApi> {
  public final ShareLocationModule module;

  /**
   * No definition is stored; each get() fetches one from this provider, so repeated calls may see
   * different definitions if the provider does not reuse one.
   */
  public final Provider<ShareLocationApiDefinition> firstDependencyProvider;

  public ShareLocationModelFactory(ShareLocationModule module,
      Provider<ShareLocationApiDefinition> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static ShareLocationModelFactory create(ShareLocationModule module,
      Provider<ShareLocationApiDefinition> firstDependencyProvider) {
    return new ShareLocationModelFactory(module, firstDependencyProvider);
  }

  public static JourneyLocationApi provide(ShareLocationModule module,
      ShareLocationApiDefinition shareLocationApiDefinition) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideShareLocationApi(shareLocationApiDefinition));
  }

  @Override
  public JourneyLocationApi get() {
    return provide(module, firstDependencyProvider.get());
  }
}
