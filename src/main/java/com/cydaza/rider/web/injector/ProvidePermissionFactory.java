/*
 * Supplies PermissionRequester2 for the web activity by passing an AnalyticsTracker, a
 * PermissionRequester and the WebActivity to WebModule.providePermissionRequester. The web
 * component creates it from its analytics, permission and activity providers, and its result is
 * one of the view model's inputs. Each get resolves all three providers and calls the module
 * method again.
 */
package com.cydaza.rider.web.injector;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.web.WebActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidePermissionFactory implements Factory<com.cydaza.rider.permission.PermissionRequester2> {
  public final WebModule module;

  /**
   * Holds the AnalyticsTracker source, passed as the module method's first argument.
   */
  public final Provider<AnalyticsTracker> appLinkStoreProvider;

  /**
   * Holds the PermissionRequester source, passed as the second argument.
   */
  public final Provider<PermissionRequester> tracker2Provider;

  public final Provider<WebActivity> activityProvider;

  public ProvidePermissionFactory(WebModule moduleParam,
      Provider<AnalyticsTracker> appLinkStoreProviderParam,
      Provider<PermissionRequester> tracker2ProviderParam,
      Provider<WebActivity> activityProviderParam) {
    this.module = moduleParam;
    this.appLinkStoreProvider = appLinkStoreProviderParam;
    this.tracker2Provider = tracker2ProviderParam;
    this.activityProvider = activityProviderParam;
  }

  public static ProvidePermissionFactory create(WebModule moduleParam,
      Provider<AnalyticsTracker> appLinkStoreProviderParam,
      Provider<PermissionRequester> tracker2ProviderParam,
      Provider<WebActivity> activityProviderParam) {
    return new ProvidePermissionFactory(moduleParam, appLinkStoreProviderParam, tracker2ProviderParam, activityProviderParam);
  }

  public static com.cydaza.rider.permission.PermissionRequester2 provideInstance(WebModule module,
      AnalyticsTracker appLinkStore, PermissionRequester tracker2, WebActivity activity) {
    // A null from the module becomes a NullPointerException here, so the component never hands out
    // a null requester.
    return Preconditions.checkNotNullFromProvides(module.providePermissionRequester(appLinkStore, tracker2, activity));
  }

  @Override
  public com.cydaza.rider.permission.PermissionRequester2 get() {
    return provideInstance(module, appLinkStoreProvider.get(), tracker2Provider.get(), activityProvider.get());
  }
}
