/*
 * Produces an AccessibilityDataSource by passing an Android Context from contextProvider to
 * AccessibilityModule.provideAccessibilityDataSource. get fetches the Context on each call and
 * delegates to the static provideContextAccessibility, which a component can also call directly.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import android.content.Context;

import app.accessibility.AccessibilityDataSource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityContextFactory implements c_2<AccessibilityDataSource> {
  public final AccessibilityModule module;

  public final Provider<Context> contextProvider;

  public AccessibilityContextFactory(AccessibilityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityDataSource get() {
    // No instance is kept, so each get reaches the module again with a freshly requested Context.
    return provideContextAccessibility(module, contextProvider.get());
  }

  public static AccessibilityContextFactory create(AccessibilityModule module,
      Provider<Context> contextProvider) {
    return new AccessibilityContextFactory(module, contextProvider);
  }

  public static AccessibilityDataSource provideContextAccessibility(AccessibilityModule instance,
      Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityDataSource(context));
  }
}
