/*
 * Builds the AssetStopConfirmationPresenter from thirteen dependencies by calling
 * TravelViewModelModule.provideTravelViewModel. The dependencies cover reachability, travel
 * navigation, analytics, stop actions, view state, the mibe-nix state source, URL and help
 * navigation, device position, the journey action gateway, banner ads and scheduling. The
 * constructor stores one provider per dependency. get() resolves every one and passes them, in
 * provideE0's parameter order, to the module. No presenter instance is cached, so each get()
 * produces a fresh call to the module.
 */
package app.factories.service;

import ads.banner.BannerAdController;
import analytics2.AnalyticsTracker;
import app.analytics.journey4.AssetStopConfirmationPresenter;
import app.help2.AssetHelpStateProvider;
import app.help2.HelpUrlProvider;
import app.journey.routing.TravelStateNavigator;
import app.presentation.navigation.UrlNavigator;
import app.alvalin.MibeNixStateSource;
import devicePosition.DevicePositionSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.control.JourneyStopActions;
import journey3.JourneyActionGateway;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;

public final class E0Factory implements c_2<AssetStopConfirmationPresenter> {
  public final TravelViewModelModule module;
  /**
   * Field names do not follow the types they carry, so go by the type. In argument order:
   * configProvider is reachability, sessionProvider the navigator, clockProvider the analytics
   * tracker, storageProvider the stop actions, networkProvider the view state lookup and
   * logProvider the MibeNixStateSource.
   */
  public final Provider<ReachabilityStatusSource> configProvider;
  public final Provider<TravelStateNavigator> sessionProvider;
  public final Provider<AnalyticsTracker> clockProvider;
  public final Provider<JourneyStopActions> storageProvider;
  public final Provider<ViewStateLookup> networkProvider;
  public final Provider<MibeNixStateSource> logProvider;
  /**
   * Continuing the order: ridesProvider is the URL navigator, locationProvider device position,
   * cacheProvider the action gateway, paymentsProvider the help URL provider, analyticsProvider
   * the asset help state, bridgeProvider the banner controller and routerProvider the scheduler.
   */
  public final Provider<UrlNavigator> ridesProvider;
  public final Provider<DevicePositionSource> locationProvider;
  public final Provider<JourneyActionGateway> cacheProvider;
  public final Provider<HelpUrlProvider> paymentsProvider;
  public final Provider<AssetHelpStateProvider> analyticsProvider;
  public final Provider<BannerAdController> bridgeProvider;
  public final Provider<SchedulerProvider2> routerProvider;

  public E0Factory(TravelViewModelModule module,
      Provider<ReachabilityStatusSource> configProvider,
      Provider<TravelStateNavigator> sessionProvider,
      Provider<AnalyticsTracker> clockProvider,
      Provider<JourneyStopActions> storageProvider,
      Provider<ViewStateLookup> networkProvider,
      Provider<MibeNixStateSource> logProvider,
      Provider<UrlNavigator> ridesProvider,
      Provider<DevicePositionSource> locationProvider,
      Provider<JourneyActionGateway> cacheProvider,
      Provider<HelpUrlProvider> paymentsProvider,
      Provider<AssetHelpStateProvider> analyticsProvider,
      Provider<BannerAdController> bridgeProvider,
      Provider<SchedulerProvider2> routerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.logProvider = logProvider;
    this.ridesProvider = ridesProvider;
    this.locationProvider = locationProvider;
    this.cacheProvider = cacheProvider;
    this.paymentsProvider = paymentsProvider;
    this.analyticsProvider = analyticsProvider;
    this.bridgeProvider = bridgeProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Mirrors the constructor's argument order. All thirteen Provider type arguments are distinct,
   * so placing a provider in the wrong slot is a compile error rather than a silent mix-up.
   */
  public static E0Factory create(TravelViewModelModule module,
      Provider<ReachabilityStatusSource> configProvider,
      Provider<TravelStateNavigator> sessionProvider,
      Provider<AnalyticsTracker> clockProvider,
      Provider<JourneyStopActions> storageProvider,
      Provider<ViewStateLookup> networkProvider,
      Provider<MibeNixStateSource> logProvider,
      Provider<UrlNavigator> ridesProvider,
      Provider<DevicePositionSource> locationProvider,
      Provider<JourneyActionGateway> cacheProvider,
      Provider<HelpUrlProvider> paymentsProvider,
      Provider<AssetHelpStateProvider> analyticsProvider,
      Provider<BannerAdController> bridgeProvider,
      Provider<SchedulerProvider2> routerProvider) {
    return new E0Factory(module, configProvider, sessionProvider, clockProvider, storageProvider,
        networkProvider, logProvider, ridesProvider, locationProvider, cacheProvider,
        paymentsProvider, analyticsProvider, bridgeProvider, routerProvider);
  }

  /**
   * Static so a caller holding resolved dependencies can build the presenter without a factory
   * instance. The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static AssetStopConfirmationPresenter provideE0(TravelViewModelModule module,
      ReachabilityStatusSource reachabilityStatusSource, TravelStateNavigator travelStateNavigator,
      AnalyticsTracker analyticsTracker, JourneyStopActions journeyStopActions,
      ViewStateLookup viewStateLookup, MibeNixStateSource mibeNixStateSource,
      UrlNavigator urlNavigator, DevicePositionSource devicePositionSource,
      JourneyActionGateway journeyActionGateway, HelpUrlProvider helpUrlProvider,
      AssetHelpStateProvider assetHelpStateProvider, BannerAdController bannerAdController,
      SchedulerProvider2 schedulerProvider2) {
    // Forwards the thirteen arguments unchanged and in received order, so the module method alone
    // decides how they are combined.
    return Preconditions2.checkProvidesReturn(module.provideTravelViewModel(reachabilityStatusSource,
        travelStateNavigator, analyticsTracker, journeyStopActions, viewStateLookup,
        mibeNixStateSource, urlNavigator, devicePositionSource, journeyActionGateway,
        helpUrlProvider, assetHelpStateProvider, bannerAdController, schedulerProvider2));
  }

  /**
   * Resolution order is fixed by this argument list, from configProvider to routerProvider. If a
   * provider throws, later providers are never asked and the module is not called.
   */
  @Override public AssetStopConfirmationPresenter get() {
    return provideE0(module, configProvider.get(), sessionProvider.get(), clockProvider.get(),
        storageProvider.get(), networkProvider.get(), logProvider.get(), ridesProvider.get(),
        locationProvider.get(), cacheProvider.get(), paymentsProvider.get(),
        analyticsProvider.get(), bridgeProvider.get(), routerProvider.get());
  }
}
