/*
 * Builds the AccessibilityResource by combining a ReactiveCache of AccessibilityOption values with
 * an AccessibilityApi through AccessibilityModule.provideAccessibilityResource. The cache and the
 * API arrive through providers, so they are resolved only when get runs, not when the factory is
 * created. The static provideMapper makes the actual call and can be used without a factory
 * instance.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.accessibility.AccessibilityApi;
import app.accessibility.AccessibilityResource;

import app.cache.ReactiveCache;

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityMapperFactory implements c_2<AccessibilityResource> {
  public final AccessibilityModule module;

  /**
   * Same ReactiveCache type that AccessibilityOptionsMapFactory produces; its value becomes the
   * module's first argument.
   */
  public final Provider<ReactiveCache<String, AccessibilityOption>> cacheProvider;

  public final Provider<AccessibilityApi> apiProvider;

  public AccessibilityMapperFactory(AccessibilityModule module,
      Provider<ReactiveCache<String, AccessibilityOption>> cacheProvider,
      Provider<AccessibilityApi> apiProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AccessibilityResource get() {
    // The cache is fetched before the API, mirroring the order of provideMapper's parameters.
    return provideMapper(module, cacheProvider.get(), apiProvider.get());
  }

  public static AccessibilityMapperFactory create(AccessibilityModule module,
      Provider<ReactiveCache<String, AccessibilityOption>> cacheProvider,
      Provider<AccessibilityApi> apiProvider) {
    return new AccessibilityMapperFactory(module, cacheProvider, apiProvider);
  }

  public static AccessibilityResource provideMapper(AccessibilityModule instance,
      ReactiveCache<String, AccessibilityOption> cacheProvider, AccessibilityApi apiProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityResource(cacheProvider, apiProvider));
  }
}
