/*
 * Builds the activity-level Navigator for the ZensaRo screen from an AppLinkStore, a
 * ViewStateWriter and the ZensaRoActivity through ZensaRoModule.provideActivityNavigator. get()
 * resolves the three providers in that order on every call and passes the values to the static
 * helper, which DaggerZensaRoActivityComponent.activityNavigator() also calls directly with values
 * read from the user component.
 */
package com.cydaza.rider.presentation.zensaro;

import app.applink.AppLinkStore;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigation.Navigator;
import viewstate.ViewStateWriter;

public final class ActivityNavigatorFactory implements Factory<Navigator> {
  public final ZensaRoModule module;

  public final Provider<AppLinkStore> appLinkStoreProvider;

  public final Provider<ViewStateWriter> viewStateWriterProvider;

  public final Provider<ZensaRoActivity> activityProvider;

  public ActivityNavigatorFactory(
      ZensaRoModule module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<ZensaRoActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return proxyProvideActivityNavigator(module, appLinkStoreProvider.get(), viewStateWriterProvider.get(), activityProvider.get());
  }

  public static ActivityNavigatorFactory create(
      ZensaRoModule module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<ZensaRoActivity> activityProvider) {
    return new ActivityNavigatorFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  public static Navigator proxyProvideActivityNavigator(
      ZensaRoModule instance,
      AppLinkStore appLinkStore,
      ViewStateWriter viewStateWriter,
      ZensaRoActivity activity) {
    // The module result is cast to Navigator before the null check, so a non-Navigator return
    // fails with ClassCastException and a null one with NullPointerException.
    return Preconditions.checkNotNullFromProvides((Navigator) instance.provideActivityNavigator(appLinkStore, viewStateWriter, activity));
  }
}
