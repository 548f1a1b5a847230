/*
 * Builds the AccessibilityApi by handing the AccessibilityApiDefinition from definitionProvider to
 * AccessibilityModule.provideAccessibilityRemoteDataSource. The instance method get and the static
 * create both lead to the static provideApi, so a component can either hold a factory or call
 * provideApi directly with a definition it already has.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.accessibility.AccessibilityApi;

import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityApiFactory implements c_2<AccessibilityApi> {
  public final AccessibilityModule module;

  public final Provider<AccessibilityApiDefinition> definitionProvider;

  public AccessibilityApiFactory(AccessibilityModule module,
      Provider<AccessibilityApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public AccessibilityApi get() {
    // Each call asks definitionProvider for a definition and invokes the module again; this
    // factory keeps no result.
    return provideApi(module, definitionProvider.get());
  }

  public static AccessibilityApiFactory create(AccessibilityModule module,
      Provider<AccessibilityApiDefinition> definitionProvider) {
    return new AccessibilityApiFactory(module, definitionProvider);
  }

  public static AccessibilityApi provideApi(AccessibilityModule instance,
      AccessibilityApiDefinition definition) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityRemoteDataSource(definition));
  }
}
