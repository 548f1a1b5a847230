/*
 * Builds an AccessibilityNavigator from
 * AccessibilityPresentationModule.provideAccessibilityNavigator by combining a ViewStateSink with
 * a Navigator2. get() resolves the sink, then the navigator, and calls the static provideState,
 * which passes the module's result through Preconditions2.checkProvidesReturn. In the component,
 * the navigator provider is an AccessibilityActivityDependencyProvider, so each get() here also
 * makes a fresh module call for the Navigator2.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import accessibility4.AccessibilityNavigator;
import app.presentation.navigation.Navigator2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import viewstate.ViewStateSink;

public final class AccessibilityStateProvider implements c_2<AccessibilityNavigator> {
  public final AccessibilityPresentationModule module;

  public final Provider<ViewStateSink> viewStateSinkProvider;

  public final Provider<Navigator2> navigatorProvider;

  public AccessibilityStateProvider(AccessibilityPresentationModule module,
      Provider<ViewStateSink> viewStateSinkProvider, Provider<Navigator2> navigatorProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static AccessibilityStateProvider create(AccessibilityPresentationModule module,
      Provider<ViewStateSink> viewStateSinkProvider, Provider<Navigator2> navigatorProvider) {
    return new AccessibilityStateProvider(module, viewStateSinkProvider, navigatorProvider);
  }


  public static AccessibilityNavigator provideState(AccessibilityPresentationModule instance,
      ViewStateSink viewStateSink, Navigator2 navigator) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityNavigator(viewStateSink, navigator));
  }

  @Override
  public AccessibilityNavigator get() {
    return provideState(module, viewStateSinkProvider.get(), navigatorProvider.get());
  }
}
