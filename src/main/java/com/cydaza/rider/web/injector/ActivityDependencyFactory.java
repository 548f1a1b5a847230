/*
 * Supplies a Navigator2 for the web activity by pulling an AppLinkStore, a ViewStateWriter and the
 * WebActivity from three providers and handing them to WebModule.provideActivityNavigator. Callers
 * build it with create and read it through get; nothing is cached, so each get asks every provider
 * again and calls the module method anew.
 */
package com.cydaza.rider.web.injector;

import app.applink.AppLinkStore;

import com.cydaza.rider.web.WebActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

public final class ActivityDependencyFactory implements Factory<Navigator2> {
  /**
   * In the web component this is the same WebModule instance shared by all of that component's
   * WebModule factories.
   */
  public final WebModule module;

  public final Provider<AppLinkStore> appLinkStoreProvider;

  public final Provider<ViewStateWriter> tracker2Provider;

  public final Provider<WebActivity> activityProvider;

  public ActivityDependencyFactory(WebModule moduleParam,
      Provider<AppLinkStore> appLinkStoreProviderParam,
      Provider<ViewStateWriter> tracker2ProviderParam,
      Provider<WebActivity> activityProviderParam) {
    this.module = moduleParam;
    this.appLinkStoreProvider = appLinkStoreProviderParam;
    this.tracker2Provider = tracker2ProviderParam;
    this.activityProvider = activityProviderParam;
  }

  public static ActivityDependencyFactory create(WebModule moduleParam,
      Provider<AppLinkStore> appLinkStoreProviderParam,
      Provider<ViewStateWriter> tracker2ProviderParam,
      Provider<WebActivity> activityProviderParam) {
    return new ActivityDependencyFactory(moduleParam, appLinkStoreProviderParam, tracker2ProviderParam, activityProviderParam);
  }

  public static Navigator2 provideInstance(WebModule module, AppLinkStore appLinkStore,
      ViewStateWriter tracker2, WebActivity activity) {
    // A null from the module method is rejected with a NullPointerException, so consumers such as
    // the app-link router never receive a null navigator.
    return Preconditions.checkNotNullFromProvides(module.provideActivityNavigator(appLinkStore, tracker2, activity));
  }

  @Override
  public Navigator2 get() {
    return provideInstance(module, appLinkStoreProvider.get(), tracker2Provider.get(), activityProvider.get());
  }
}
