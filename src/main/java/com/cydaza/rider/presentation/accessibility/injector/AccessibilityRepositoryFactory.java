/*
 * Produces an AccessibilityEnabledUseCase from
 * AccessibilityModule.provideAccessibilityOptionsReader, fed by an AccessibilityDataSource, the
 * type AccessibilityContextFactory produces. get resolves the data source on each call and
 * delegates to the static provideRepository.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.accessibility.AccessibilityDataSource;
import app.accessibility.AccessibilityEnabledUseCase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityRepositoryFactory implements c_2<AccessibilityEnabledUseCase> {
  public final AccessibilityModule module;

  /**
   * Supplies the AccessibilityDataSource the reader is built on; it is resolved afresh on each
   * get.
   */
  public final Provider<AccessibilityDataSource> provider;

  public AccessibilityRepositoryFactory(AccessibilityModule module,
      Provider<AccessibilityDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccessibilityEnabledUseCase get() {
    return provideRepository(module, provider.get());
  }

  public static AccessibilityRepositoryFactory create(AccessibilityModule module,
      Provider<AccessibilityDataSource> provider) {
    return new AccessibilityRepositoryFactory(module, provider);
  }

  public static AccessibilityEnabledUseCase provideRepository(AccessibilityModule instance,
      AccessibilityDataSource dataSource) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityOptionsReader(dataSource));
  }
}
