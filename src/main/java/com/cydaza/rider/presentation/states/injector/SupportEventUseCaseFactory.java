/*
 * Turns a SupportEventApi into a SupportEventTracker using
 * SupportEventModule.provideSupportEventResource, the last link by type after
 * SupportEventApiFactory and SupportEventRepositoryFactory.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import support.chat.SupportEventApi;
import support.chat.SupportEventTracker;

public final class SupportEventUseCaseFactory implements Factory<SupportEventTracker> {
  public final SupportEventModule module;

  public final Provider<SupportEventApi> firstDependencyProvider;

  public SupportEventUseCaseFactory(SupportEventModule module,
      Provider<SupportEventApi> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static SupportEventUseCaseFactory create(SupportEventModule module,
      Provider<SupportEventApi> firstDependencyProvider) {
    return new SupportEventUseCaseFactory(module, firstDependencyProvider);
  }

  public static SupportEventTracker provide(SupportEventModule module,
      SupportEventApi supportEventApi) {
    // The module method is named provideSupportEventResource but must return a
    // SupportEventTracker. A null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSupportEventResource(supportEventApi));
  }

  @Override
  public SupportEventTracker get() {
    return provide(module, firstDependencyProvider.get());
  }
}
