/*
 * Turns a ChangeDriverApiDefinition into a ChangeDriverApi by calling
 * ChangeDriverModule.provideChangeDriverApi. It can do this directly through the static provide,
 * or later through get() on an instance.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.data.changedriver.ChangeDriverApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mivarix.ChangeDriverApi;

public final class ChangeDriverApiFactory2 implements Factory<ChangeDriverApi> {
  public final ChangeDriverModule module;

  /**
   * This provider is read on every get() call and never at construction, so the definition is
   * fetched only when a ChangeDriverApi is requested.
   */
  public final Provider<ChangeDriverApiDefinition> firstDependencyProvider;

  public ChangeDriverApiFactory2(ChangeDriverModule module,
      Provider<ChangeDriverApiDefinition> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static ChangeDriverApiFactory2 create(ChangeDriverModule module,
      Provider<ChangeDriverApiDefinition> firstDependencyProvider) {
    return new ChangeDriverApiFactory2(module, firstDependencyProvider);
  }

  public static ChangeDriverApi provide(ChangeDriverModule module,
      ChangeDriverApiDefinition changeDriverApiDefinition) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null ChangeDriverApi.
    return Preconditions.checkNotNullFromProvides(module.provideChangeDriverApi(changeDriverApiDefinition));
  }

  @Override
  public ChangeDriverApi get() {
    return provide(module, firstDependencyProvider.get());
  }
}
