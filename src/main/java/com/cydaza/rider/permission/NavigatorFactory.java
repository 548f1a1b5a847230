/*
 * Produces the Navigator for PermissionRequesterActivity. The ViewStateWriter, AppLinkStore and
 * activity go to PermissionRequesterModule.provideStateSaver, whose result is cast to Navigator
 * and passed through checkProvidesReturn. DaggerPermissionRequesterActivityComponent creates this
 * factory with eventTrackerProvider, settingsProvider and activityProvider and hands its result on
 * to ContainerFactory.
 */
package com.cydaza.rider.permission;

import app.applink.AppLinkStore;

import viewstate.ViewStateWriter;

import navigation.Navigator;

public final class NavigatorFactory implements di.c_2<Navigator> {
  public final PermissionRequesterModule module;

  public final dagger.internal.Provider<ViewStateWriter> eventTrackerProvider;

  public final dagger.internal.Provider<AppLinkStore> settingsProvider;

  public final dagger.internal.Provider<PermissionRequesterActivity> activityProvider;

  public NavigatorFactory(PermissionRequesterModule module,
      dagger.internal.Provider<ViewStateWriter> eventTrackerProvider,
      dagger.internal.Provider<AppLinkStore> settingsProvider,
      dagger.internal.Provider<PermissionRequesterActivity> activityProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
  }

  public static NavigatorFactory create(PermissionRequesterModule module,
      dagger.internal.Provider<ViewStateWriter> eventTrackerProvider,
      dagger.internal.Provider<AppLinkStore> settingsProvider,
      dagger.internal.Provider<PermissionRequesterActivity> activityProvider) {
    return new NavigatorFactory(module, eventTrackerProvider, settingsProvider, activityProvider);
  }

  /**
   * The parameter called stateHandler is the activity. If provideStateSaver returns something that
   * is not a Navigator, the cast throws ClassCastException here.
   */
  public static Navigator provideNavigator(
      PermissionRequesterModule instance, ViewStateWriter tracker, AppLinkStore settings,
      PermissionRequesterActivity stateHandler) {
    return di.Preconditions2.checkProvidesReturn((Navigator) instance.provideStateSaver(tracker, settings, stateHandler));
  }

  /**
   * Resolves the three providers in constructor order on every call; nothing is cached.
   */
  @Override
  public Navigator get() {
    return provideNavigator(module, eventTrackerProvider.get(), settingsProvider.get(), activityProvider.get());
  }
}
