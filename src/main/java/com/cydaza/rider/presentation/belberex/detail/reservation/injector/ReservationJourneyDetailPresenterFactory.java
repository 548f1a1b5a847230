/*
 * Supplies the Navigator2 that ReservationModule.provideActivityNavigator builds from an
 * AppLinkStore, a ViewStateWriter and the ReservationJourneyDetailActivity. The three providers
 * are held as fields and read afresh on each get(), which forwards the values to the static
 * proxyProvidePresenter. That method is the single place where the module is called, so get() and
 * any direct caller reach the module the same way.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailActivity;

public final class ReservationJourneyDetailPresenterFactory implements di.c_2<Navigator2> {
  public final ReservationModule module;

  public final dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

  public final dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

  public final dagger.internal.Provider<ReservationJourneyDetailActivity> activityProvider;

  public ReservationJourneyDetailPresenterFactory(ReservationModule module,
      dagger.internal.Provider<AppLinkStore> appLinkStoreProvider,
      dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider,
      dagger.internal.Provider<ReservationJourneyDetailActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // The providers are read left to right in the same order as the module's parameters: the app
    // link store, the view state writer, then the activity.
    return proxyProvidePresenter(module, appLinkStoreProvider.get(), viewStateWriterProvider.get(), activityProvider.get());
  }

  public static ReservationJourneyDetailPresenterFactory create(ReservationModule module,
      dagger.internal.Provider<AppLinkStore> appLinkStoreProvider,
      dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider,
      dagger.internal.Provider<ReservationJourneyDetailActivity> activityProvider) {
    return new ReservationJourneyDetailPresenterFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  public static Navigator2 proxyProvidePresenter(ReservationModule instance,
      AppLinkStore appLinkStore, ViewStateWriter viewStateWriter,
      ReservationJourneyDetailActivity activity) {
    // The module result is passed through di.Preconditions2.checkProvidesReturn before it is
    // returned.
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(appLinkStore, viewStateWriter, activity));
  }
}
