package com.cydaza.rider.permission;

import app.applink.AppLinkStore;

import viewstate.ViewStateWriter;

import navigation.Navigator;

/**
 * Yields the Navigator that provideStateSaver builds from a ViewStateWriter, an AppLinkStore and
 * the activity. eventTrackerProvider supplies the ViewStateWriter, and settingsProvider the
 * AppLinkStore.
 */
public final class NavigatorFactory implements gg0.c_2<Navigator> {
  public final PermissionRequesterModule module;

  public final gg0.f<ViewStateWriter> eventTrackerProvider;

  public final gg0.f<AppLinkStore> settingsProvider;

  public final gg0.f<PermissionRequesterActivity> activityProvider;

  public NavigatorFactory(PermissionRequesterModule module,
      gg0.f<ViewStateWriter> eventTrackerProvider,
      gg0.f<AppLinkStore> settingsProvider,
      gg0.f<PermissionRequesterActivity> activityProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
  }

  public static NavigatorFactory create(PermissionRequesterModule module,
      gg0.f<ViewStateWriter> eventTrackerProvider,
      gg0.f<AppLinkStore> settingsProvider,
      gg0.f<PermissionRequesterActivity> activityProvider) {
    return new NavigatorFactory(module, eventTrackerProvider, settingsProvider, activityProvider);
  }

  public static Navigator provideNavigator(
      PermissionRequesterModule instance, ViewStateWriter tracker, AppLinkStore settings,
      PermissionRequesterActivity stateHandler) {
    return gg0.e_2.e(instance.provideStateSaver(tracker, settings, stateHandler));
  }

  /**
   * All three providers are resolved on every call, in provideStateSaver's argument order.
   */
  @Override
  public Navigator get() {
    return provideNavigator(module, eventTrackerProvider.get(), settingsProvider.get(), activityProvider.get());
  }
}
