/*
 * Supplies a ChangeDriverApiDefinition by calling
 * ChangeDriverModule.provideChangeDriverApiDefinition with an Environment2, then an ApiClient. The
 * static create wraps the constructor, and get() resolves both providers. The static provide holds
 * the single module call, so it can be used without a factory instance.
 */
package com.cydaza.rider.presentation.states.injector;

import api.ApiClient;
import com.cydaza.rider.data.changedriver.ChangeDriverApiDefinition;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies ChangeDriverApiDefinition from ChangeDriverModule, taking the same Environment2 and
 * ApiClient pair as RalroLorApiFactory.
 */
public final class ChangeDriverApiFactory implements c_2<ChangeDriverApiDefinition> {
  public final ChangeDriverModule module;

  /**
   * Held unresolved until get() runs, so no environment is read at construction time.
   */
  public final Provider<Environment2> dependency1Provider;

  public final Provider<ApiClient> dependency2Provider;

  public ChangeDriverApiFactory(ChangeDriverModule module,
      Provider<Environment2> dependency1Provider, Provider<ApiClient> dependency2Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  public static ChangeDriverApiFactory create(ChangeDriverModule module,
      Provider<Environment2> dependency1Provider, Provider<ApiClient> dependency2Provider) {
    return new ChangeDriverApiFactory(module, dependency1Provider, dependency2Provider);
  }

  public static ChangeDriverApiDefinition provide(ChangeDriverModule module,
      Environment2 dependency1, ApiClient dependency2) {
    return Preconditions2.checkProvidesReturn(module.provideChangeDriverApiDefinition(dependency1, dependency2));
  }

  @Override
  public ChangeDriverApiDefinition get() {
    // Each get() call asks both providers afresh, environment first.
    return provide(module, dependency1Provider.get(), dependency2Provider.get());
  }
}
