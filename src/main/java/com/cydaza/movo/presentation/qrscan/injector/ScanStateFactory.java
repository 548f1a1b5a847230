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

import app.qrScan.QrHandler;

import qrscanner.Navigator2;

import app.state2.StateReader;

import app.terms.TermsSource;

import viewaction.PendingViewActionStore;

/**
 * Like ScanFlowFactory, but built by provideQrScanHandler and with an extra QrHandler, supplied by
 * settingsProvider. The dependency order differs: GPayConfigSource follows StateReader, and
 * UseCase and MelvoVelCreationActions come after GPayPaymentProcessor.
 */
public final class ScanStateFactory implements gg0.c_2<BasePresenter2<?>> {
  public final QRScanStateModule module;

  public final gg0.f<Navigator2> presenterProvider;

  public final gg0.f<ProductFlowNavigator> analyticsProvider;

  public final gg0.f<AnalyticsTracker> userProvider;

  public final gg0.f<QrHandler> settingsProvider;

  public final gg0.f<DevicePositionSource> dashboardProvider;

  public final gg0.f<AvailableAssetsUseCase> clockProvider;

  public final gg0.f<BookAssetUseCase> networkProvider;

  public final gg0.f<TermsSource> featureProvider;

  public final gg0.f<PendingViewActionStore> sessionProvider;

  public final gg0.f<StateReader> tripProvider;

  public final gg0.f<GPayConfigSource> eventProvider;

  public final gg0.f<CurrentUserRepository> profileProvider;

  public final gg0.f<GPayPaymentProcessor> stringsProvider;

  public final gg0.f<UseCase> routerProvider;

  public final gg0.f<MelvoVelCreationActions> storeProvider;

  public final gg0.f<MetricSink> stateProvider;

  public ScanStateFactory(QRScanStateModule module,
      gg0.f<Navigator2> presenterProvider,
      gg0.f<ProductFlowNavigator> analyticsProvider,
      gg0.f<AnalyticsTracker> userProvider,
      gg0.f<QrHandler> settingsProvider,
      gg0.f<DevicePositionSource> dashboardProvider,
      gg0.f<AvailableAssetsUseCase> clockProvider,
      gg0.f<BookAssetUseCase> networkProvider,
      gg0.f<TermsSource> featureProvider,
      gg0.f<PendingViewActionStore> sessionProvider,
      gg0.f<StateReader> tripProvider,
      gg0.f<GPayConfigSource> eventProvider,
      gg0.f<CurrentUserRepository> profileProvider,
      gg0.f<GPayPaymentProcessor> stringsProvider,
      gg0.f<UseCase> routerProvider,
      gg0.f<MelvoVelCreationActions> storeProvider,
      gg0.f<MetricSink> stateProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.dashboardProvider = dashboardProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.featureProvider = featureProvider;
    this.sessionProvider = sessionProvider;
    this.tripProvider = tripProvider;
    this.eventProvider = eventProvider;
    this.profileProvider = profileProvider;
    this.stringsProvider = stringsProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
  }

  public static ScanStateFactory create(QRScanStateModule module,
      gg0.f<Navigator2> presenterProvider,
      gg0.f<ProductFlowNavigator> analyticsProvider,
      gg0.f<AnalyticsTracker> userProvider,
      gg0.f<QrHandler> settingsProvider,
      gg0.f<DevicePositionSource> dashboardProvider,
      gg0.f<AvailableAssetsUseCase> clockProvider,
      gg0.f<BookAssetUseCase> networkProvider,
      gg0.f<TermsSource> featureProvider,
      gg0.f<PendingViewActionStore> sessionProvider,
      gg0.f<StateReader> tripProvider,
      gg0.f<GPayConfigSource> eventProvider,
      gg0.f<CurrentUserRepository> profileProvider,
      gg0.f<GPayPaymentProcessor> stringsProvider,
      gg0.f<UseCase> routerProvider,
      gg0.f<MelvoVelCreationActions> storeProvider,
      gg0.f<MetricSink> stateProvider) {
    return new ScanStateFactory(module, presenterProvider, analyticsProvider, userProvider, settingsProvider, dashboardProvider, clockProvider, networkProvider, featureProvider, sessionProvider, tripProvider, eventProvider, profileProvider, stringsProvider, routerProvider, storeProvider, stateProvider);
  }

  /**
   * The sixteen dependencies, each of a distinct type, follow provideQrScanHandler's order. An
   * argument list copied from ScanFlowFactory would not compile here.
   */
  public static BasePresenter2<?> provideScanState(QRScanStateModule instance,
      Navigator2 presenter, ProductFlowNavigator navigator,
      AnalyticsTracker user, QrHandler settings,
      DevicePositionSource dashboard, AvailableAssetsUseCase clock,
      BookAssetUseCase network, TermsSource feature,
      PendingViewActionStore session, StateReader trip, GPayConfigSource event,
      CurrentUserRepository profile, GPayPaymentProcessor strings,
      UseCase router, MelvoVelCreationActions store,
      MetricSink state) {
    return gg0.e_2.e(instance.provideQrScanHandler(presenter, navigator, user, settings, dashboard, clock, network, feature, session, trip, event, profile, strings, router, store, state));
  }

  /**
   * Every call resolves all sixteen providers afresh, in argument-list order.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideScanState(module, presenterProvider.get(), analyticsProvider.get(), userProvider.get(), settingsProvider.get(), dashboardProvider.get(), clockProvider.get(), networkProvider.get(), featureProvider.get(), sessionProvider.get(), tripProvider.get(), eventProvider.get(), profileProvider.get(), stringsProvider.get(), routerProvider.get(), storeProvider.get(), stateProvider.get());
  }
}
