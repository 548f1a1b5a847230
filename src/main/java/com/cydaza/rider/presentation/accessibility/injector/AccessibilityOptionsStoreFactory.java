/*
 * Creates the in-memory cache of AccessibilityOption values keyed by String via
 * AccessibilityModule.provideMemoryCacheDataSource, which needs only a Clock2. get reads the clock
 * from schedulerProvider on each call and forwards it to the static provideOptionsStore. The same
 * Clock2 type also feeds AccessibilityCacheFactory.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.cache2.InMemoryCache;

import app.injection.Clock2;

public final class AccessibilityOptionsStoreFactory implements c_2<InMemoryCache<String, AccessibilityOption>> {
  public final AccessibilityModule module;

  /**
   * Supplies a Clock2, the module method's sole dependency.
   */
  public final Provider<Clock2> schedulerProvider;

  public AccessibilityOptionsStoreFactory(AccessibilityModule module,
      Provider<Clock2> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InMemoryCache<String, AccessibilityOption> get() {
    return provideOptionsStore(module, schedulerProvider.get());
  }

  public static AccessibilityOptionsStoreFactory create(AccessibilityModule module,
      Provider<Clock2> schedulerProvider) {
    return new AccessibilityOptionsStoreFactory(module, schedulerProvider);
  }

  public static InMemoryCache<String, AccessibilityOption> provideOptionsStore(
      AccessibilityModule instance, Clock2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideMemoryCacheDataSource(schedulerProvider));
  }
}
