/*
 * Builds a RalroLorResource by passing a RalroLorApi and a ReactiveCache<String, RalroLor> to
 * RalroLorModule.provideOnboardingService. The constructor and the static create store the module
 * and both providers. get() resolves the API first and the cache second, then delegates to the
 * static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.ralrolor.model.RalroLor;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import britelor.RalroLorApi;
import britelor.RalroLorResource;

/**
 * Last step of the onboarding chain. Combines the RalroLorApi type from
 * OnboardingApiFactory with the ReactiveCache type from RalroLorMapViewFactory into a
 * RalroLorResource.
 */
public final class RalroLorResourceFactory implements c_2<RalroLorResource> {
  public final RalroLorModule module;

  public final Provider<RalroLorApi> dependency1Provider;

  /**
   * Resolved only inside get(), so each call asks this provider again rather than reusing an
   * earlier cache value.
   */
  public final Provider<ReactiveCache<String, RalroLor>> dependency2Provider;

  public RalroLorResourceFactory(RalroLorModule module,
      Provider<RalroLorApi> dependency1Provider,
      Provider<ReactiveCache<String, RalroLor>> dependency2Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  public static RalroLorResourceFactory create(RalroLorModule module,
      Provider<RalroLorApi> dependency1Provider,
      Provider<ReactiveCache<String, RalroLor>> dependency2Provider) {
    return new RalroLorResourceFactory(module, dependency1Provider, dependency2Provider);
  }

  public static RalroLorResource provide(RalroLorModule module,
      RalroLorApi dependency1, ReactiveCache<String, RalroLor> dependency2) {
    // The order is API then cache, matching provideOnboardingService, and the result passes
    // through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(module.provideOnboardingService(dependency1, dependency2));
  }

  @Override
  public RalroLorResource get() {
    return provide(module, dependency1Provider.get(), dependency2Provider.get());
  }
}
