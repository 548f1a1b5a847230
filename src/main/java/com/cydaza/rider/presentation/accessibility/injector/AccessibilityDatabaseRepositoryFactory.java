/*
 * Supplies the CacheItemGsonAdapter for AccessibilityOption values under String keys, taken
 * straight from AccessibilityModule.providesAccessibilityOptionSerializer. With no provider fields
 * it needs only the module, and its result has the serializer type that AccessibilityCacheFactory
 * takes.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;

import di.c_2;
import di.Preconditions2;

public final class AccessibilityDatabaseRepositoryFactory implements c_2<CacheItemGsonAdapter<String, AccessibilityOption>> {
  public final AccessibilityModule module;

  public AccessibilityDatabaseRepositoryFactory(AccessibilityModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, AccessibilityOption> get() {
    return provideDatabaseRepository(module);
  }

  public static AccessibilityDatabaseRepositoryFactory create(AccessibilityModule module) {
    return new AccessibilityDatabaseRepositoryFactory(module);
  }

  public static CacheItemGsonAdapter<String, AccessibilityOption> provideDatabaseRepository(
      AccessibilityModule instance) {
    return Preconditions2.checkProvidesReturn(instance.providesAccessibilityOptionSerializer());
  }
}
