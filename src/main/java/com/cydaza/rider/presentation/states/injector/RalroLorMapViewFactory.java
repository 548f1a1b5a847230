/*
 * Passes a CacheDataSource<String, RalroLor> to RalroLorModule.provideOnboardingRepository and
 * returns the resulting ReactiveCache. Its input is the type RalroLorMapFactory supplies, so it is
 * the middle step between the cache source and the resource. get() resolves the source on each
 * call and delegates to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.cache.CacheDataSource;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.ralrolor.model.RalroLor;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Turns the String-keyed onboarding CacheDataSource into a ReactiveCache with the same key and
 * value types. RalroLorResourceFactory takes that ReactiveCache as input.
 */
public final class RalroLorMapViewFactory implements c_2<ReactiveCache<String, RalroLor>> {
  public final RalroLorModule module;

  public final Provider<CacheDataSource<String, RalroLor>> dependencyProvider;

  public RalroLorMapViewFactory(RalroLorModule module,
      Provider<CacheDataSource<String, RalroLor>> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static RalroLorMapViewFactory create(RalroLorModule module,
      Provider<CacheDataSource<String, RalroLor>> dependencyProvider) {
    return new RalroLorMapViewFactory(module, dependencyProvider);
  }

  public static ReactiveCache<String, RalroLor> provide(RalroLorModule module,
      CacheDataSource<String, RalroLor> dependency) {
    // The module call is made anew on each invocation, and this class stores no ReactiveCache.
    return Preconditions2.checkProvidesReturn(module.provideOnboardingRepository(dependency));
  }

  @Override
  public ReactiveCache<String, RalroLor> get() {
    return provide(module, dependencyProvider.get());
  }
}
