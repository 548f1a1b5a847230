/*
 * Despite its name, supplies a SafetyNavigator, built by
 * SafetyActivityModule.provideSafetyNavigator from the activity, a Navigator2, an AppLinkRouter, a
 * UrlNavigator and a ViewStateSink. get() reads the five providers on each call and forwards them,
 * in the order the module method expects, through the static providePresenter.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import analytics7.SafetyNavigator;
import app.applink2.AppLinkRouter;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import viewstate.ViewStateSink;

public final class SafetyPresenterFactory implements Factory<SafetyNavigator> {
  public final SafetyActivityModule module;
  public final Provider<SafetyActivity> activityProvider;
  /**
   * Yields the Navigator2 router.
   */
  public final Provider<Navigator2> routerProvider;
  /**
   * Yields the AppLinkRouter despite the tracker name.
   */
  public final Provider<AppLinkRouter> trackerProvider;
  /**
   * Yields the UrlNavigator, the same type SafetyNavigationFactory supplies from a ViewStateSink
   * and a Navigator2.
   */
  public final Provider<UrlNavigator> navigatorProvider;
  /**
   * Yields the ViewStateSink despite the session name; it is passed last.
   */
  public final Provider<ViewStateSink> sessionProvider;

  public SafetyPresenterFactory(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider, Provider<Navigator2> routerProvider,
      Provider<AppLinkRouter> trackerProvider, Provider<UrlNavigator> navigatorProvider,
      Provider<ViewStateSink> sessionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SafetyPresenterFactory create(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider, Provider<Navigator2> routerProvider,
      Provider<AppLinkRouter> trackerProvider, Provider<UrlNavigator> navigatorProvider,
      Provider<ViewStateSink> sessionProvider) {
    return new SafetyPresenterFactory(module, activityProvider, routerProvider, trackerProvider, navigatorProvider, sessionProvider);
  }

  /**
   * All five parameter types differ, so a reordered call in get() does not compile; the module's
   * result is passed through Preconditions.e.
   */
  public static SafetyNavigator providePresenter(SafetyActivityModule module, SafetyActivity activity, Navigator2 router, AppLinkRouter appLinkRouter, UrlNavigator urlNavigator, ViewStateSink viewStateSink) {
    return Preconditions.e(module.provideSafetyNavigator(activity, router, appLinkRouter, urlNavigator, viewStateSink));
  }

  @Override
  public SafetyNavigator get() {
    return providePresenter(module, activityProvider.get(), routerProvider.get(), trackerProvider.get(), navigatorProvider.get(), sessionProvider.get());
  }
}
