/*
 * Supplies a String-keyed CacheDataSource of RalroLor values by passing a Clock2 to
 * RalroLorModule.provideOnboardingCache. The factory keeps the module and a Clock2 provider. get()
 * resolves the clock on each call and calls the static provide, whose result comes back through
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import app.cache.CacheDataSource;
import com.cydaza.rider.domain.ralrolor.model.RalroLor;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.injection.Clock2;

/**
 * Supplies a String-keyed CacheDataSource of RalroLor values, with the Clock2 passed to
 * provideOnboardingCache. RalroLorMapViewFactory takes this cache type as its input.
 */
public final class RalroLorMapFactory implements c_2<CacheDataSource<String, RalroLor>> {
  public final RalroLorModule module;

  public final Provider<Clock2> dependencyProvider;

  public RalroLorMapFactory(RalroLorModule module,
      Provider<Clock2> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static RalroLorMapFactory create(RalroLorModule module,
      Provider<Clock2> dependencyProvider) {
    return new RalroLorMapFactory(module, dependencyProvider);
  }

  public static CacheDataSource<String, RalroLor> provide(RalroLorModule module,
      Clock2 dependency) {
    return Preconditions2.checkProvidesReturn(module.provideOnboardingCache(dependency));
  }

  @Override
  public CacheDataSource<String, RalroLor> get() {
    // Every call runs provideOnboardingCache again, so this class itself keeps no cache between
    // calls.
    return provide(module, dependencyProvider.get());
  }
}
