/*
 * Supplies the DatabaseCache of AccessibilityOption values keyed by String, built by
 * AccessibilityModule.provideDatabaseCacheDataSource from a DatabaseHelper, a CacheItemGsonAdapter
 * serializer and a Clock2. get pulls one value from each of the three providers and passes them to
 * the static provideCache, which also serves callers that already hold all three dependencies.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.injection.Clock2;

public final class AccessibilityCacheFactory implements c_2<DatabaseCache<String, AccessibilityOption>> {
  public final AccessibilityModule module;

  public final Provider<DatabaseHelper> repositoryProvider;

  /**
   * Supplies the CacheItemGsonAdapter that provideCache hands to the module as its serializer
   * argument.
   */
  public final Provider<CacheItemGsonAdapter<String, AccessibilityOption>> databaseProvider;

  /**
   * Supplies the Clock2 passed as the module's third argument.
   */
  public final Provider<Clock2> schedulerProvider;

  public AccessibilityCacheFactory(AccessibilityModule module,
      Provider<DatabaseHelper> repositoryProvider,
      Provider<CacheItemGsonAdapter<String, AccessibilityOption>> databaseProvider,
      Provider<Clock2> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DatabaseCache<String, AccessibilityOption> get() {
    // The providers are read in the order helper, adapter, clock, matching provideCache's
    // parameters; every call fetches fresh values and invokes the module anew.
    return provideCache(module, repositoryProvider.get(), databaseProvider.get(), schedulerProvider.get());
  }

  public static AccessibilityCacheFactory create(AccessibilityModule module,
      Provider<DatabaseHelper> repositoryProvider,
      Provider<CacheItemGsonAdapter<String, AccessibilityOption>> databaseProvider,
      Provider<Clock2> schedulerProvider) {
    return new AccessibilityCacheFactory(module, repositoryProvider, databaseProvider, schedulerProvider);
  }

  public static DatabaseCache<String, AccessibilityOption> provideCache(AccessibilityModule instance,
      DatabaseHelper databaseHelper, CacheItemGsonAdapter<String, AccessibilityOption> serializer,
      Clock2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideDatabaseCacheDataSource(databaseHelper, serializer, schedulerProvider));
  }
}
