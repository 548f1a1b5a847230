/*
 * Wraps a SupportEventApiDefinition into a SupportEventApi via
 * SupportEventModule.provideSupportEventApi, getting the definition from its provider only when
 * get() is called.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.data.support.events.SupportEventApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import support.chat.SupportEventApi;

public final class SupportEventRepositoryFactory implements Factory<SupportEventApi> {
  public final SupportEventModule module;

  /**
   * No copy is kept; each get() asks this provider again and calls the module again.
   */
  public final Provider<SupportEventApiDefinition> firstDependencyProvider;

  public SupportEventRepositoryFactory(SupportEventModule module,
      Provider<SupportEventApiDefinition> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static SupportEventRepositoryFactory create(SupportEventModule module,
      Provider<SupportEventApiDefinition> firstDependencyProvider) {
    return new SupportEventRepositoryFactory(module, firstDependencyProvider);
  }

  public static SupportEventApi provide(SupportEventModule module,
      SupportEventApiDefinition supportEventApiDefinition) {
    // A null from provideSupportEventApi throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSupportEventApi(supportEventApiDefinition));
  }

  @Override
  public SupportEventApi get() {
    return provide(module, firstDependencyProvider.get());
  }
}
