/*
 * Supplies a UrlNavigator built by SafetyActivityModule.provideWebNavigator from a ViewStateSink
 * and a Navigator2, both read from providers on each get().
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import viewstate.ViewStateSink;

public final class SafetyNavigationFactory implements Factory<UrlNavigator> {
  public final SafetyActivityModule module;
  /**
   * Yields the ViewStateSink despite the session name; it is the first argument to the module.
   */
  public final Provider<ViewStateSink> sessionProvider;
  /**
   * Yields the Navigator2 router, passed second.
   */
  public final Provider<Navigator2> routerProvider;

  public SafetyNavigationFactory(SafetyActivityModule module,
      Provider<ViewStateSink> sessionProvider, Provider<Navigator2> routerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
  }

  public static SafetyNavigationFactory create(SafetyActivityModule module,
      Provider<ViewStateSink> sessionProvider, Provider<Navigator2> routerProvider) {
    return new SafetyNavigationFactory(module, sessionProvider, routerProvider);
  }

  /**
   * The sink precedes the router, matching provideWebNavigator; the result goes through
   * Preconditions.e.
   */
  public static UrlNavigator provideNavigation(SafetyActivityModule module, ViewStateSink viewStateSink, Navigator2 router) {
    return Preconditions.e(module.provideWebNavigator(viewStateSink, router));
  }

  @Override
  public UrlNavigator get() {
    return provideNavigation(module, sessionProvider.get(), routerProvider.get());
  }
}
