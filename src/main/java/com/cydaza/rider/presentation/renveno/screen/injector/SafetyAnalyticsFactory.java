/*
 * Despite the class name, supplies a UriImageLoader, obtained from
 * SafetyActivityModule.provideGetContactFromUriUseCase for the current SafetyActivity.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.chatroom.UriImageLoader;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetyAnalyticsFactory implements Factory<UriImageLoader> {
  public final SafetyActivityModule module;
  /**
   * Read on every get(), so each loader is built for whatever activity this provider returns at
   * that moment.
   */
  public final Provider<SafetyActivity> activityProvider;

  public SafetyAnalyticsFactory(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SafetyAnalyticsFactory create(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider) {
    return new SafetyAnalyticsFactory(module, activityProvider);
  }

  /**
   * Takes the activity as a plain argument; the module's result is passed through Preconditions.e
   * and returned.
   */
  public static UriImageLoader provideSafetyAnalytics(SafetyActivityModule module, SafetyActivity activity) {
    return Preconditions.e(module.provideGetContactFromUriUseCase(activity));
  }

  @Override
  public UriImageLoader get() {
    return provideSafetyAnalytics(module, activityProvider.get());
  }
}
