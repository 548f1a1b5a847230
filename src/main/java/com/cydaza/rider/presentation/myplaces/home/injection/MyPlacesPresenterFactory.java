/*
 * Exposes MyPlacesModule.provideActivityNavigator as a provider of Navigator2. create only stores
 * the module and three providers. Each get pulls the app link store, view state writer and
 * activity from them and calls the static provide, so no Navigator2 is kept between calls.
 */
package com.cydaza.rider.presentation.myplaces.home.injection;

import app.applink.AppLinkStore;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity;

import viewstate.ViewStateWriter;

public final class MyPlacesPresenterFactory implements di.c_2<Navigator2> {
  public final MyPlacesModule module;

  public final dagger.internal.Provider<AppLinkStore> clientProvider;

  public final dagger.internal.Provider<ViewStateWriter> configProvider;

  public final dagger.internal.Provider<MyPlacesActivity> activityProvider;

  public MyPlacesPresenterFactory(MyPlacesModule module, dagger.internal.Provider<AppLinkStore> clientProvider,
                                  dagger.internal.Provider<ViewStateWriter> configProvider, dagger.internal.Provider<MyPlacesActivity> activityProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // Arguments resolve left to right: client, then config, then activity. All three providers are
    // queried again on every get.
    return provide(module, clientProvider.get(), configProvider.get(), activityProvider.get());
  }

  public static MyPlacesPresenterFactory create(MyPlacesModule module,
                                                dagger.internal.Provider<AppLinkStore> clientProvider, dagger.internal.Provider<ViewStateWriter> configProvider, dagger.internal.Provider<MyPlacesActivity> activityProvider) {
    return new MyPlacesPresenterFactory(module, clientProvider, configProvider, activityProvider);
  }

  /**
   * Being static, this can be called directly with values that are already resolved. The module's
   * result passes through checkProvidesReturn before it is returned.
   */
  public static Navigator2 provide(MyPlacesModule instance, AppLinkStore client,
      ViewStateWriter config, MyPlacesActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(client, config, activity));
  }
}
