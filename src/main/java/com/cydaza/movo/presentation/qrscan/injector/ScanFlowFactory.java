package com.cydaza.movo.presentation.qrscan.injector;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import app.melvovel.MelvoVelCreationActions;
import app.melvovel.UseCase;

import app.assets.AvailableAssetsUseCase;

import app.asset2.BookAssetUseCase;

import app.di.client.ProductFlowNavigator;

import deviceposition.DevicePositionSource;

import app.gpay.GPayConfigSource;

import metrics.MetricSink;

import gpay2.GPayPaymentProcessor;

import app.presentation.base.BasePresenter2;

import qrscanner.Navigator2;

import app.state2.StateReader;

import app.terms.TermsSource;

import viewaction.PendingViewActionStore;

/**
 * Builds a BasePresenter2 through QRScanStateModule.provideQrScanProcessor. Provider field names
 * do not follow their types, so go by the generic type. For example, analyticsProvider supplies
 * ProductFlowNavigator and routerProvider supplies MetricSink.
 */
public final class ScanFlowFactory implements gg0.c_2<BasePresenter2<?>> {
  public final QRScanStateModule module;

  public final gg0.f<Navigator2> presenterProvider;

  public final gg0.f<ProductFlowNavigator> analyticsProvider;

  public final gg0.f<AnalyticsTracker> userProvider;

  public final gg0.f<DevicePositionSource> dashboardProvider;

  public final gg0.f<AvailableAssetsUseCase> clockProvider;

  public final gg0.f<BookAssetUseCase> locationProvider;

  public final gg0.f<TermsSource> networkProvider;

  public final gg0.f<PendingViewActionStore> featureProvider;

  public final gg0.f<StateReader> sessionProvider;

  public final gg0.f<UseCase> tripProvider;

  public final gg0.f<MelvoVelCreationActions> rideProvider;

  public final gg0.f<CurrentUserRepository> profileProvider;

  public final gg0.f<GPayPaymentProcessor> stringsProvider;

  public final gg0.f<GPayConfigSource> eventProvider;

  public final gg0.f<MetricSink> routerProvider;

  /**
   * Only stores the providers. None is resolved until get() runs.
   */
  public ScanFlowFactory(QRScanStateModule module,
      gg0.f<Navigator2> presenterProvider,
      gg0.f<ProductFlowNavigator> analyticsProvider,
      gg0.f<AnalyticsTracker> userProvider,
      gg0.f<DevicePositionSource> dashboardProvider,
      gg0.f<AvailableAssetsUseCase> clockProvider,
      gg0.f<BookAssetUseCase> locationProvider,
      gg0.f<TermsSource> networkProvider,
      gg0.f<PendingViewActionStore> featureProvider,
      gg0.f<StateReader> sessionProvider,
      gg0.f<UseCase> tripProvider,
      gg0.f<MelvoVelCreationActions> rideProvider,
      gg0.f<CurrentUserRepository> profileProvider,
      gg0.f<GPayPaymentProcessor> stringsProvider,
      gg0.f<GPayConfigSource> eventProvider,
      gg0.f<MetricSink> routerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
    this.dashboardProvider = dashboardProvider;
    this.clockProvider = clockProvider;
    this.locationProvider = locationProvider;
    this.networkProvider = networkProvider;
    this.featureProvider = featureProvider;
    this.sessionProvider = sessionProvider;
    this.tripProvider = tripProvider;
    this.rideProvider = rideProvider;
    this.profileProvider = profileProvider;
    this.stringsProvider = stringsProvider;
    this.eventProvider = eventProvider;
    this.routerProvider = routerProvider;
  }

  public static ScanFlowFactory create(QRScanStateModule module,
      gg0.f<Navigator2> presenterProvider,
      gg0.f<ProductFlowNavigator> analyticsProvider,
      gg0.f<AnalyticsTracker> userProvider,
      gg0.f<DevicePositionSource> dashboardProvider,
      gg0.f<AvailableAssetsUseCase> clockProvider,
      gg0.f<BookAssetUseCase> locationProvider,
      gg0.f<TermsSource> networkProvider,
      gg0.f<PendingViewActionStore> featureProvider,
      gg0.f<StateReader> sessionProvider,
      gg0.f<UseCase> tripProvider,
      gg0.f<MelvoVelCreationActions> rideProvider,
      gg0.f<CurrentUserRepository> profileProvider,
      gg0.f<GPayPaymentProcessor> stringsProvider,
      gg0.f<GPayConfigSource> eventProvider,
      gg0.f<MetricSink> routerProvider) {
    return new ScanFlowFactory(module, presenterProvider, analyticsProvider, userProvider, dashboardProvider, clockProvider, locationProvider, networkProvider, featureProvider, sessionProvider, tripProvider, rideProvider, profileProvider, stringsProvider, eventProvider, routerProvider);
  }

  /**
   * The parameter order mirrors provideQrScanProcessor. All fifteen dependency types are distinct,
   * so a swapped pair fails to compile rather than wiring the wrong object.
   */
  public static BasePresenter2<?> provideScanFlow(QRScanStateModule instance,
      Navigator2 presenter, ProductFlowNavigator navigator,
      AnalyticsTracker user, DevicePositionSource dashboard,
      AvailableAssetsUseCase clock, BookAssetUseCase location,
      TermsSource network, PendingViewActionStore feature, StateReader session,
      UseCase trip, MelvoVelCreationActions ride,
      CurrentUserRepository profile, GPayPaymentProcessor strings,
      GPayConfigSource event, MetricSink router) {
    return gg0.e_2.e(instance.provideQrScanProcessor(presenter, navigator, user, dashboard, clock, location, network, feature, session, trip, ride, profile, strings, event, router));
  }

  /**
   * All fifteen providers are resolved on each call, left to right as listed. If any provider
   * throws, provideQrScanProcessor is never reached.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideScanFlow(module, presenterProvider.get(), analyticsProvider.get(), userProvider.get(), dashboardProvider.get(), clockProvider.get(), locationProvider.get(), networkProvider.get(), featureProvider.get(), sessionProvider.get(), tripProvider.get(), rideProvider.get(), profileProvider.get(), stringsProvider.get(), eventProvider.get(), routerProvider.get());
  }
}
