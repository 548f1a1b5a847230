/*
 * Assembles the presenter that QRScanStateModule.provideQrScanHandler builds from sixteen
 * collaborators. The constructor and create only store the providers. get() resolves them in
 * declaration order and hands the values to the static provideScanState, which passes the module's
 * result through di.Preconditions2.checkProvidesReturn before returning it. This factory and
 * ScanFlowFactory reuse field names for different types, so copying a provider between them by
 * name can put it in the wrong slot. For example, sessionProvider here supplies the
 * PendingViewActionStore, whereas ScanFlowFactory's supplies the StateReader.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import app.melvovel.MelvoVelCreationActions;
import app.melvovel.UseCase;

import app.assets.AvailableAssetsUseCase;

import app.asset2.BookAssetUseCase;

import app.di.client.ProductFlowNavigator;

import devicePosition.DevicePositionSource;

import app.gpay.GPayConfigSource;

import metrics.MetricSink;

import gpay2.GPayPaymentProcessor;

import app.presentation.base.BasePresenter2;

import app.qrScan.QrHandler;

import app.members.qrscan.Navigator2;

import app.state2.StateReader;

import app.terms.TermsSource;

import pendingaction.PendingViewActionStore;

/**
 * Like ScanFlowFactory, but built by provideQrScanHandler and with an extra QrHandler, supplied by
 * settingsProvider. The dependency order differs: GPayConfigSource follows StateReader, and
 * UseCase and MelvoVelCreationActions come after GPayPaymentProcessor.
 */
public final class ScanStateFactory implements di.c_2<BasePresenter2<?>> {
  public final QRScanStateModule module;

  public final dagger.internal.Provider<Navigator2> presenterProvider;

  public final dagger.internal.Provider<ProductFlowNavigator> analyticsProvider;

  public final dagger.internal.Provider<AnalyticsTracker> userProvider;

  public final dagger.internal.Provider<QrHandler> settingsProvider;

  /**
   * dashboardProvider supplies the DevicePositionSource and clockProvider the
   * AvailableAssetsUseCase. These are the same types as in ScanFlowFactory, but each sits one slot
   * later because the QrHandler comes before them.
   */
  public final dagger.internal.Provider<DevicePositionSource> dashboardProvider;

  public final dagger.internal.Provider<AvailableAssetsUseCase> clockProvider;

  /**
   * networkProvider supplies the BookAssetUseCase, featureProvider the TermsSource and
   * sessionProvider the PendingViewActionStore. Each of these names holds a different type in
   * ScanFlowFactory.
   */
  public final dagger.internal.Provider<BookAssetUseCase> networkProvider;

  public final dagger.internal.Provider<TermsSource> featureProvider;

  public final dagger.internal.Provider<PendingViewActionStore> sessionProvider;

  /**
   * tripProvider supplies the StateReader. eventProvider's GPayConfigSource follows it directly,
   * ahead of the current user and the GPay processor.
   */
  public final dagger.internal.Provider<StateReader> tripProvider;

  public final dagger.internal.Provider<GPayConfigSource> eventProvider;

  public final dagger.internal.Provider<CurrentUserRepository> profileProvider;

  public final dagger.internal.Provider<GPayPaymentProcessor> stringsProvider;

  /**
   * routerProvider supplies the UseCase and storeProvider the MelvoVelCreationActions.
   * stateProvider's MetricSink is the final argument, as it is in ScanFlowFactory.
   */
  public final dagger.internal.Provider<UseCase> routerProvider;

  public final dagger.internal.Provider<MelvoVelCreationActions> storeProvider;

  public final dagger.internal.Provider<MetricSink> stateProvider;

  /**
   * Stores the sixteen providers without resolving any of them.
   */
  public ScanStateFactory(QRScanStateModule module,
      dagger.internal.Provider<Navigator2> presenterProvider,
      dagger.internal.Provider<ProductFlowNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProvider,
      dagger.internal.Provider<QrHandler> settingsProvider,
      dagger.internal.Provider<DevicePositionSource> dashboardProvider,
      dagger.internal.Provider<AvailableAssetsUseCase> clockProvider,
      dagger.internal.Provider<BookAssetUseCase> networkProvider,
      dagger.internal.Provider<TermsSource> featureProvider,
      dagger.internal.Provider<PendingViewActionStore> sessionProvider,
      dagger.internal.Provider<StateReader> tripProvider,
      dagger.internal.Provider<GPayConfigSource> eventProvider,
      dagger.internal.Provider<CurrentUserRepository> profileProvider,
      dagger.internal.Provider<GPayPaymentProcessor> stringsProvider,
      dagger.internal.Provider<UseCase> routerProvider,
      dagger.internal.Provider<MelvoVelCreationActions> storeProvider,
      dagger.internal.Provider<MetricSink> stateProvider) {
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

  /**
   * Static equivalent of the constructor, with the same sixteen parameters in the same order.
   */
  public static ScanStateFactory create(QRScanStateModule module,
      dagger.internal.Provider<Navigator2> presenterProvider,
      dagger.internal.Provider<ProductFlowNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProvider,
      dagger.internal.Provider<QrHandler> settingsProvider,
      dagger.internal.Provider<DevicePositionSource> dashboardProvider,
      dagger.internal.Provider<AvailableAssetsUseCase> clockProvider,
      dagger.internal.Provider<BookAssetUseCase> networkProvider,
      dagger.internal.Provider<TermsSource> featureProvider,
      dagger.internal.Provider<PendingViewActionStore> sessionProvider,
      dagger.internal.Provider<StateReader> tripProvider,
      dagger.internal.Provider<GPayConfigSource> eventProvider,
      dagger.internal.Provider<CurrentUserRepository> profileProvider,
      dagger.internal.Provider<GPayPaymentProcessor> stringsProvider,
      dagger.internal.Provider<UseCase> routerProvider,
      dagger.internal.Provider<MelvoVelCreationActions> storeProvider,
      dagger.internal.Provider<MetricSink> stateProvider) {
    return new ScanStateFactory(module, presenterProvider, analyticsProvider, userProvider, settingsProvider, dashboardProvider, clockProvider, networkProvider, featureProvider, sessionProvider, tripProvider, eventProvider, profileProvider, stringsProvider, routerProvider, storeProvider, stateProvider);
  }

  /**
   * Static path for callers holding instances. Parameter names follow the providers, so settings
   * is the QrHandler, network the BookAssetUseCase, router the UseCase and state the MetricSink.
   * The arguments reach provideQrScanHandler in exactly this order.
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
    return di.Preconditions2.checkProvidesReturn(instance.provideQrScanHandler(presenter, navigator, user, settings, dashboard, clock, network, feature, session, trip, event, profile, strings, router, store, state));
  }

  /**
   * Each call resolves all sixteen providers again, presenterProvider first and stateProvider
   * last, and calls the module again; no value is kept between calls.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideScanState(module, presenterProvider.get(), analyticsProvider.get(), userProvider.get(), settingsProvider.get(), dashboardProvider.get(), clockProvider.get(), networkProvider.get(), featureProvider.get(), sessionProvider.get(), tripProvider.get(), eventProvider.get(), profileProvider.get(), stringsProvider.get(), routerProvider.get(), storeProvider.get(), stateProvider.get());
  }
}
