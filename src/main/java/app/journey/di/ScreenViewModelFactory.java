/*
 * Builds an androidx ViewModel through NordaVanModule.provideNordaVanViewModel from a
 * NordaVanUIValueProvider, a NordaVanView, a TravelStateNavigator, a MeetingPointNavigator, a
 * DevicePositionSource and an AnalyticsTracker. The factory only stores its providers until get()
 * resolves all six in field order and passes them to the static provideInstance. The declared
 * result is the base ViewModel class, so callers see no more specific type than that.
 */
package app.journey.di;

import analytics2.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

import app.journey.routing.TravelStateNavigator;

import app.galmetra.MeetingPointNavigator;

import devicePosition.DevicePositionSource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;

public final class ScreenViewModelFactory implements c_2<ViewModel> {
  public final NordaVanModule module;

  public final Provider<NordaVanUIValueProvider> sessionProvider;

  public final Provider<NordaVanView> userProvider;

  public final Provider<TravelStateNavigator> profileProvider;

  public final Provider<MeetingPointNavigator> serviceProvider;

  public final Provider<DevicePositionSource> trackerProvider;

  public final Provider<AnalyticsTracker> clientProvider;

  /**
   * Only stores the module and the six providers; no dependency is resolved until get() is called.
   */
  public ScreenViewModelFactory(NordaVanModule module,
      Provider<NordaVanUIValueProvider> sessionProvider,
      Provider<NordaVanView> userProvider,
      Provider<TravelStateNavigator> profileProvider,
      Provider<MeetingPointNavigator> serviceProvider,
      Provider<DevicePositionSource> trackerProvider,
      Provider<AnalyticsTracker> clientProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.profileProvider = profileProvider;
    this.serviceProvider = serviceProvider;
    this.trackerProvider = trackerProvider;
    this.clientProvider = clientProvider;
  }

  public static ScreenViewModelFactory create(NordaVanModule module,
      Provider<NordaVanUIValueProvider> sessionProvider,
      Provider<NordaVanView> userProvider,
      Provider<TravelStateNavigator> profileProvider,
      Provider<MeetingPointNavigator> serviceProvider,
      Provider<DevicePositionSource> trackerProvider,
      Provider<AnalyticsTracker> clientProvider) {
    return new ScreenViewModelFactory(module, sessionProvider, userProvider, profileProvider, serviceProvider, trackerProvider, clientProvider);
  }

  /**
   * Returns ViewModel rather than a concrete subclass, so a caller that needs the concrete type
   * has to cast the result.
   */
  public static ViewModel provideInstance(NordaVanModule module,
      NordaVanUIValueProvider nordaVanUIValueProvider,
      NordaVanView nordaVanView, TravelStateNavigator travelStateNavigator,
      MeetingPointNavigator meetingPointNavigator, DevicePositionSource devicePositionSource,
      AnalyticsTracker analyticsTracker) {
    return Preconditions2.checkProvidesReturn(module.provideNordaVanViewModel(nordaVanUIValueProvider, nordaVanView, travelStateNavigator, meetingPointNavigator, devicePositionSource, analyticsTracker));
  }

  @Override
  public ViewModel get() {
    // Providers are read left to right, sessionProvider first and clientProvider last; a failure
    // in one stops the rest, and the module is not called.
    return provideInstance(module, sessionProvider.get(), userProvider.get(), profileProvider.get(), serviceProvider.get(), trackerProvider.get(), clientProvider.get());
  }
}
