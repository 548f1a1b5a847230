/*
 * Supplies the FragmentManager that ReservationModule.provideFragmentManager derives from the
 * ReservationJourneyDetailActivity. get() reads the activity from activityProvider each time and
 * delegates to the static proxyProvideFragmentManager. The result therefore depends on whichever
 * activity instance that provider returns at the moment of the call, and no value is kept between
 * calls.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import androidx.fragment.app.FragmentManager;

import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailActivity;

public final class ReservationFragmentManagerFactory implements di.c_2<FragmentManager> {
  public final ReservationModule module;

  public final dagger.internal.Provider<ReservationJourneyDetailActivity> activityProvider;

  public ReservationFragmentManagerFactory(ReservationModule module,
      dagger.internal.Provider<ReservationJourneyDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return proxyProvideFragmentManager(module, activityProvider.get());
  }

  public static ReservationFragmentManagerFactory create(ReservationModule module,
      dagger.internal.Provider<ReservationJourneyDetailActivity> activityProvider) {
    return new ReservationFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(ReservationModule instance,
      ReservationJourneyDetailActivity activity) {
    // The module's return value goes through di.Preconditions2.checkProvidesReturn before it
    // reaches the caller.
    return di.Preconditions2.checkProvidesReturn(instance.provideFragmentManager(activity));
  }
}
