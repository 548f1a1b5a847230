/*
 * Produces the screen's Navigator2 by handing an AppLinkStore, a ViewStateWriter and the
 * NationalIdActivity to NationalIdModule.provideActivityNavigator. get() resolves all three
 * providers on every call. The component's providePresenter() uses the static method directly,
 * while ViewModelFactory receives this factory as its Navigator2 provider.
 */
package com.cydaza.rider.presentation.nationalid.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.nationalid.NationalIdActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<Navigator2> {
  public final NationalIdModule module;

  public final Provider<AppLinkStore> appLinkStoreProvider;

  public final Provider<ViewStateWriter> viewStateWriterProvider;

  public final Provider<NationalIdActivity> activityProvider;

  public PresenterFactory(NationalIdModule module, Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<NationalIdActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves each provider anew and makes a fresh module call every time; no result is held here.
   */
  @Override
  public Navigator2 get() {
    return providePresenter(module,
        appLinkStoreProvider.get(),
        viewStateWriterProvider.get(),
        activityProvider.get());
  }

  public static PresenterFactory create(NationalIdModule module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<NationalIdActivity> activityProvider) {
    return new PresenterFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  public static Navigator2 providePresenter(NationalIdModule instance, AppLinkStore appLinkStore,
      ViewStateWriter viewStateWriter, NationalIdActivity activity) {
    // A null return from the module becomes a NullPointerException here instead of reaching a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(appLinkStore, viewStateWriter, activity));
  }
}
