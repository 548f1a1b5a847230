/*
 * Produces a ClearAccessibilityUseCase by passing an AccessibilityDataSource to
 * AccessibilityModule.provideAccessibilityOptionsWriter. It takes the same input type as
 * AccessibilityRepositoryFactory, which builds the reader side, so both use cases are built over a
 * data source of one type. get fetches it on each call and delegates to the static provideService.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.accessibility.AccessibilityDataSource;
import app.accessibility.ClearAccessibilityUseCase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityServiceFactory implements c_2<ClearAccessibilityUseCase> {
  public final AccessibilityModule module;

  public final Provider<AccessibilityDataSource> provider;

  public AccessibilityServiceFactory(AccessibilityModule module,
      Provider<AccessibilityDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClearAccessibilityUseCase get() {
    return provideService(module, provider.get());
  }

  public static AccessibilityServiceFactory create(AccessibilityModule module,
      Provider<AccessibilityDataSource> provider) {
    return new AccessibilityServiceFactory(module, provider);
  }

  public static ClearAccessibilityUseCase provideService(AccessibilityModule instance,
      AccessibilityDataSource dataSource) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityOptionsWriter(dataSource));
  }
}
