/*
 * Assembles the ReactiveCache of AccessibilityOption values from two lower layers, passing them to
 * AccessibilityModule.provideAccessibilityOptionsRepository. The first is a DatabaseCache, the
 * type AccessibilityCacheFactory makes, and the second an InMemoryCache, the type
 * AccessibilityOptionsStoreFactory makes. get resolves both providers at call time and delegates
 * to the static provideOptionsMap. The resulting ReactiveCache is the input type of
 * AccessibilityMapperFactory, so this factory sits between the storage factories and the resource
 * factory.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.cache2.InMemoryCache;

public final class AccessibilityOptionsMapFactory implements c_2<ReactiveCache<String, AccessibilityOption>> {
  public final AccessibilityModule module;

  public final Provider<DatabaseCache<String, AccessibilityOption>> cacheProvider;

  public final Provider<InMemoryCache<String, AccessibilityOption>> optionsStoreProvider;

  public AccessibilityOptionsMapFactory(AccessibilityModule module,
      Provider<DatabaseCache<String, AccessibilityOption>> cacheProvider,
      Provider<InMemoryCache<String, AccessibilityOption>> optionsStoreProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.optionsStoreProvider = optionsStoreProvider;
  }

  @Override
  public ReactiveCache<String, AccessibilityOption> get() {
    // The database cache is resolved before the memory store, matching the module method's
    // parameter order.
    return provideOptionsMap(module, cacheProvider.get(), optionsStoreProvider.get());
  }

  public static AccessibilityOptionsMapFactory create(AccessibilityModule module,
      Provider<DatabaseCache<String, AccessibilityOption>> cacheProvider,
      Provider<InMemoryCache<String, AccessibilityOption>> optionsStoreProvider) {
    return new AccessibilityOptionsMapFactory(module, cacheProvider, optionsStoreProvider);
  }

  public static ReactiveCache<String, AccessibilityOption> provideOptionsMap(
      AccessibilityModule instance, DatabaseCache<String, AccessibilityOption> cacheProvider,
      InMemoryCache<String, AccessibilityOption> optionsStoreProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityOptionsRepository(cacheProvider, optionsStoreProvider));
  }
}
