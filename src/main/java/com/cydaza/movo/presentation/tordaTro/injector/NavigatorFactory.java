/*
 * Produces the SydeVioCallback used by the capture presenter by calling the module's
 * provideZenratroSydeVioManager with the activity from activityProvider.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;

import document.capture.SydeVioCallback;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * This is a dagger-generated file. Do not modify directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigatorFactory implements Factory<SydeVioCallback> {
  public final TordaTroActivityModule module;

  public final Provider2<TordaTroActivity> activityProvider;

  public NavigatorFactory(TordaTroActivityModule module,
      Provider2<TordaTroActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SydeVioCallback get() {
    // The activity is fetched on each call; in the component, activityProvider wraps the single
    // activity given to the builder.
    return provideNavigator(module, activityProvider.get());
  }

  public static NavigatorFactory create(TordaTroActivityModule module,
      Provider2<TordaTroActivity> activityProvider) {
    return new NavigatorFactory(module, activityProvider);
  }

  public static SydeVioCallback provideNavigator(TordaTroActivityModule instance,
      TordaTroActivity activity) {
    return Preconditions2.checkProvidesReturn(instance.provideZenratroSydeVioManager(activity));
  }
}
