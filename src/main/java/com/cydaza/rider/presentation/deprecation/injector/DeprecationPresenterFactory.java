/*
 * Gives only a static path from DeprecationModule to DeprecationPresenter. create forwards the
 * build resource and analytics tracker to provideDeprecationPresenter and returns whatever
 * checkProvidesReturn gives back, while the instance method get() always throws.
 */
package com.cydaza.rider.presentation.deprecation.injector;

import analytics2.AnalyticsTracker;

import flavor.AppBuildResource;

import ui.deprecation.DeprecationPresenter;

public final class DeprecationPresenterFactory implements di.c_2<DeprecationPresenter> {
  @Override
  public DeprecationPresenter get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  public static DeprecationPresenter create(DeprecationModule module,
      AppBuildResource appBuildResource, AnalyticsTracker analyticsTracker) {
    return di.Preconditions2.checkProvidesReturn(module.provideDeprecationPresenter(appBuildResource, analyticsTracker));
  }
}
