/*
 * Produces an AccessibilityUrlProvider by calling
 * AccessibilityPresentationModule.provideGetAccessibilityDeclarationUrlUseCase with the
 * environment from its provider, passing the result through Preconditions2.checkProvidesReturn.
 * This class calls the module on each get(). The accessibility component wraps it in
 * DoubleCheck.provider, so there the module runs at most once per component.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.environment2.Environment2;
import app.help2.AccessibilityUrlProvider;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityManagerProvider implements c_2<AccessibilityUrlProvider> {
  public final AccessibilityPresentationModule module;

  public final Provider<Environment2> environmentProvider;

  public AccessibilityManagerProvider(AccessibilityPresentationModule module,
      Provider<Environment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  public static AccessibilityManagerProvider create(AccessibilityPresentationModule module,
      Provider<Environment2> environmentProvider) {
    return new AccessibilityManagerProvider(module, environmentProvider);
  }


  public static AccessibilityUrlProvider provideManager(AccessibilityPresentationModule instance,
      Environment2 environment) {
    return Preconditions2.checkProvidesReturn(instance.provideGetAccessibilityDeclarationUrlUseCase(environment));
  }

  @Override
  public AccessibilityUrlProvider get() {
    return provideManager(module, environmentProvider.get());
  }
}
