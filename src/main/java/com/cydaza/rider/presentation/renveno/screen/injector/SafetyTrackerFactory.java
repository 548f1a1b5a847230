/*
 * Despite its name, supplies a BitmapLoader that
 * SafetyActivityModule.provideGetBitmapFromUriUseCase builds for the SafetyActivity read from its
 * provider on each get().
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.chatroom.BitmapLoader;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetyTrackerFactory implements Factory<BitmapLoader> {
  public final SafetyActivityModule module;
  public final Provider<SafetyActivity> activityProvider;

  public SafetyTrackerFactory(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SafetyTrackerFactory create(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider) {
    return new SafetyTrackerFactory(module, activityProvider);
  }

  /**
   * Same shape as SafetyAnalyticsFactory, which builds a UriImageLoader from the same activity
   * type; the result here goes through Preconditions.e.
   */
  public static BitmapLoader provideSafetyTracker(SafetyActivityModule module, SafetyActivity activity) {
    return Preconditions.e(module.provideGetBitmapFromUriUseCase(activity));
  }

  @Override
  public BitmapLoader get() {
    return provideSafetyTracker(module, activityProvider.get());
  }
}
