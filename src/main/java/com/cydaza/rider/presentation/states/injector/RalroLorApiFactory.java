/*
 * Supplies a RalroLorApiDefinition by passing an Environment2 and an ApiClient to
 * RalroLorModule.provideRalroLorApiDefinition. The constructor and the static create store the
 * module and both providers. get() resolves them on every call and delegates to the static
 * provide, whose product passes through Preconditions2.checkProvidesReturn before it is returned.
 */
package com.cydaza.rider.presentation.states.injector;

import api.ApiClient;
import com.cydaza.rider.data.ralrolor.RalroLorApiDefinition;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * First step of the onboarding API chain. An Environment2 and an ApiClient give the
 * RalroLorApiDefinition type that OnboardingApiFactory takes as input.
 */
public final class RalroLorApiFactory implements c_2<RalroLorApiDefinition> {
  public final RalroLorModule module;

  /**
   * Stored unresolved; the environment is read only when get() runs.
   */
  public final Provider<Environment2> dependency1Provider;

  public final Provider<ApiClient> dependency2Provider;

  public RalroLorApiFactory(RalroLorModule module,
      Provider<Environment2> dependency1Provider, Provider<ApiClient> dependency2Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  public static RalroLorApiFactory create(RalroLorModule module,
      Provider<Environment2> dependency1Provider, Provider<ApiClient> dependency2Provider) {
    return new RalroLorApiFactory(module, dependency1Provider, dependency2Provider);
  }

  public static RalroLorApiDefinition provide(RalroLorModule module,
      Environment2 dependency1, ApiClient dependency2) {
    // Environment comes before client, matching provideRalroLorApiDefinition.
    return Preconditions2.checkProvidesReturn(module.provideRalroLorApiDefinition(dependency1, dependency2));
  }

  @Override
  public RalroLorApiDefinition get() {
    // On every call the environment provider is queried before the client provider.
    return provide(module, dependency1Provider.get(), dependency2Provider.get());
  }
}
