/*
 * Adapts LanneVikActivityModule.provideActivityNavigator to a supplier. The instance form holds
 * three suppliers and resolves all of them on each get(), while the static providePresenter takes
 * values directly, which is how the component's buildPresenter calls it.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import app.applink.AppLinkStore;

import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.lannevik.LanneVikActivity;

import app.presentation.navigation.Navigator2;

/**
 * Supplies the activity's Navigator2 from
 * LanneVikActivityModule.provideActivityNavigator, given an AppLinkStore, a
 * ViewStateWriter and the activity.
 */
public final class LanneVikPresenterProvider implements di.c_2<Navigator2> {
  public final LanneVikActivityModule module;
  /**
   * Holds the AppLinkStore supplier, which the component passes in from its sessionProvider field.
   */
  public final dagger.internal.Provider<AppLinkStore> contextProvider;
  public final dagger.internal.Provider<ViewStateWriter> cameraProvider;
  public final dagger.internal.Provider<LanneVikActivity> activityProvider;

  public LanneVikPresenterProvider(LanneVikActivityModule module,
      dagger.internal.Provider<AppLinkStore> contextProvider, dagger.internal.Provider<ViewStateWriter> cameraProvider,
      dagger.internal.Provider<LanneVikActivity> activityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cameraProvider = cameraProvider;
    this.activityProvider = activityProvider;
  }

  public static LanneVikPresenterProvider create(
      LanneVikActivityModule module, dagger.internal.Provider<AppLinkStore> contextProvider,
      dagger.internal.Provider<ViewStateWriter> cameraProvider,
      dagger.internal.Provider<LanneVikActivity> activityProvider) {
    return new LanneVikPresenterProvider(module, contextProvider, cameraProvider, activityProvider);
  }

  public static Navigator2 providePresenter(LanneVikActivityModule module,
      AppLinkStore context, ViewStateWriter camera, LanneVikActivity activity) {
    // The module receives the app link store, the view state writer and the activity in that
    // order; its result passes through checkProvidesReturn before being returned.
    return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(context, camera, activity));
  }

  @Override
  public Navigator2 get() {
    // Each call fetches new values from all three suppliers, so nothing is reused between calls
    // unless a supplier itself reuses it.
    return providePresenter(module, contextProvider.get(), cameraProvider.get(), activityProvider.get());
  }
}
