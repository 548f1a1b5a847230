/*
 * Supplies a RalroLorApi by passing a RalroLorApiDefinition to
 * RalroLorModule.provideOnboardingApi. get() resolves the definition from its provider on every
 * call and hands it to the static provide. The static create only wraps the constructor.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.data.ralrolor.RalroLorApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import britelor.RalroLorApi;

/**
 * Supplies RalroLorApi from a RalroLorApiDefinition, the same type
 * RalroLorApiFactory supplies.
 */
public final class OnboardingApiFactory implements c_2<RalroLorApi> {
  public final RalroLorModule module;

  public final Provider<RalroLorApiDefinition> dependencyProvider;

  public OnboardingApiFactory(RalroLorModule module,
      Provider<RalroLorApiDefinition> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static OnboardingApiFactory create(RalroLorModule module,
      Provider<RalroLorApiDefinition> dependencyProvider) {
    return new OnboardingApiFactory(module, dependencyProvider);
  }

  public static RalroLorApi provide(RalroLorModule module,
      RalroLorApiDefinition dependency) {
    // The result is what provideOnboardingApi returns after Preconditions2.checkProvidesReturn.
    // Its type is the first input that RalroLorResourceFactory takes.
    return Preconditions2.checkProvidesReturn(module.provideOnboardingApi(dependency));
  }

  @Override
  public RalroLorApi get() {
    return provide(module, dependencyProvider.get());
  }
}
