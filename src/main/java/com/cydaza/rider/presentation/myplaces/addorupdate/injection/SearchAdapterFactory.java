/*
 * Supplies the flow's Navigator2 by calling
 * AddOrUpdatePlaceFlowNavigationModule.provideAppLinkNavigator with the AppLinkStore, the
 * ViewStateWriter and the activity. get() resolves the three providers on every call and hands
 * them to the static provide. Nothing is cached, so each consumer request makes a new module call.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity;
import viewstate.ViewStateWriter;

public final class SearchAdapterFactory implements di.c_2<Navigator2> {
  public final AddOrUpdatePlaceFlowNavigationModule module;

  public final dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

  public final dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

  public final dagger.internal.Provider<AddOrUpdatePlaceFlowActivity> activityProvider;

  public SearchAdapterFactory(AddOrUpdatePlaceFlowNavigationModule module,
      dagger.internal.Provider<AppLinkStore> appLinkStoreProvider,
      dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider,
      dagger.internal.Provider<AddOrUpdatePlaceFlowActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * The argument order follows provide: link store, then screen state writer, then activity.
   */
  @Override
  public Navigator2 get() {
    return provide(module, appLinkStoreProvider.get(), viewStateWriterProvider.get(), activityProvider.get());
  }

  public static SearchAdapterFactory create(AddOrUpdatePlaceFlowNavigationModule module,
      dagger.internal.Provider<AppLinkStore> appLinkStoreProvider,
      dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider,
      dagger.internal.Provider<AddOrUpdatePlaceFlowActivity> activityProvider) {
    return new SearchAdapterFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  /**
   * The ViewStateWriter is named screenStateWriter here; it and the activity go to the module
   * unchanged, and the result passes through di.Preconditions2.checkProvidesReturn.
   */
  public static Navigator2 provide(AddOrUpdatePlaceFlowNavigationModule instance,
      AppLinkStore appLinkStore, ViewStateWriter screenStateWriter,
      AddOrUpdatePlaceFlowActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideAppLinkNavigator(appLinkStore, screenStateWriter, activity));
  }
}
