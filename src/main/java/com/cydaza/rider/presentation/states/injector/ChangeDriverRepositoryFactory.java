/*
 * Wraps ChangeDriverModule.provideChangeDriverResource so that a ChangeDriverApi from its provider
 * becomes a ChangeDriverUseCase, the type that DriverSessionFactory takes in.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mivarix.ChangeDriverApi;
import mivarix.ChangeDriverUseCase;

public final class ChangeDriverRepositoryFactory implements Factory<ChangeDriverUseCase> {
  public final ChangeDriverModule module;

  public final Provider<ChangeDriverApi> firstDependencyProvider;

  public ChangeDriverRepositoryFactory(ChangeDriverModule module,
      Provider<ChangeDriverApi> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  /**
   * create only calls the constructor, so each call returns a new, separate factory holding the
   * same module and provider.
   */
  public static ChangeDriverRepositoryFactory create(ChangeDriverModule module,
      Provider<ChangeDriverApi> firstDependencyProvider) {
    return new ChangeDriverRepositoryFactory(module, firstDependencyProvider);
  }

  public static ChangeDriverUseCase provide(ChangeDriverModule module,
      ChangeDriverApi changeDriverApi) {
    // The module method called here is provideChangeDriverResource. A null from it raises
    // NullPointerException at this line.
    return Preconditions.checkNotNullFromProvides(module.provideChangeDriverResource(changeDriverApi));
  }

  @Override
  public ChangeDriverUseCase get() {
    return provide(module, firstDependencyProvider.get());
  }
}
