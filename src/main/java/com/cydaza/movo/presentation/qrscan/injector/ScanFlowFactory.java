/*
 * Builds the QR scan flow's BasePresenter2 by having QRScanStateModule.provideQrScanProcessor
 * combine fifteen collaborators, from the Navigator2 and ProductFlowNavigator through asset,
 * terms, state, user and GPay sources to a MetricSink. The factory keeps the module and one
 * provider per collaborator. get() resolves every provider and passes the values by position to
 * the static provideScanFlow, which can also be called directly with ready instances. Field and
 * parameter names do not describe their contents, so the declared types decide which slot each
 * provider fills. The order must stay the same across the constructor, create, provideScanFlow and
 * get.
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

import app.members.qrscan.Navigator2;

import app.state2.StateReader;

import app.terms.TermsSource;

import pendingaction.PendingViewActionStore;

public final class ScanFlowFactory implements di.c_2<BasePresenter2<?>> {
  public final QRScanStateModule module;

  public final dagger.internal.Provider<Navigator2> presenterProvider;

  /**
   * analyticsProvider supplies the ProductFlowNavigator and userProvider the AnalyticsTracker. As
   * with every provider here, its position, not its name, fixes its argument slot.
   */
  public final dagger.internal.Provider<ProductFlowNavigator> analyticsProvider;

  public final dagger.internal.Provider<AnalyticsTracker> userProvider;

  public final dagger.internal.Provider<DevicePositionSource> dashboardProvider;

  /**
   * clockProvider supplies the AvailableAssetsUseCase and locationProvider the BookAssetUseCase.
   * ScanStateFactory takes the BookAssetUseCase from a field called networkProvider instead.
   */
  public final dagger.internal.Provider<AvailableAssetsUseCase> clockProvider;

  public final dagger.internal.Provider<BookAssetUseCase> locationProvider;

  /**
   * networkProvider supplies the TermsSource, featureProvider the PendingViewActionStore and
   * sessionProvider the StateReader.
   */
  public final dagger.internal.Provider<TermsSource> networkProvider;

  public final dagger.internal.Provider<PendingViewActionStore> featureProvider;

  public final dagger.internal.Provider<StateReader> sessionProvider;

  /**
   * tripProvider supplies the UseCase, rideProvider the MelvoVelCreationActions and
   * profileProvider the CurrentUserRepository.
   */
  public final dagger.internal.Provider<UseCase> tripProvider;

  public final dagger.internal.Provider<MelvoVelCreationActions> rideProvider;

  public final dagger.internal.Provider<CurrentUserRepository> profileProvider;

  /**
   * stringsProvider and eventProvider carry the GPay processor and config, as they do in
   * ScanStateFactory. routerProvider here supplies the MetricSink, while ScanStateFactory's
   * routerProvider supplies UseCase.
   */
  public final dagger.internal.Provider<GPayPaymentProcessor> stringsProvider;

  public final dagger.internal.Provider<GPayConfigSource> eventProvider;

  public final dagger.internal.Provider<MetricSink> routerProvider;

  /**
   * Only stores the providers. None is called until get(), so building the factory triggers no
   * lookups.
   */
  public ScanFlowFactory(QRScanStateModule module,
      dagger.internal.Provider<Navigator2> presenterProvider,
      dagger.internal.Provider<ProductFlowNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProvider,
      dagger.internal.Provider<DevicePositionSource> dashboardProvider,
      dagger.internal.Provider<AvailableAssetsUseCase> clockProvider,
      dagger.internal.Provider<BookAssetUseCase> locationProvider,
      dagger.internal.Provider<TermsSource> networkProvider,
      dagger.internal.Provider<PendingViewActionStore> featureProvider,
      dagger.internal.Provider<StateReader> sessionProvider,
      dagger.internal.Provider<UseCase> tripProvider,
      dagger.internal.Provider<MelvoVelCreationActions> rideProvider,
      dagger.internal.Provider<CurrentUserRepository> profileProvider,
      dagger.internal.Provider<GPayPaymentProcessor> stringsProvider,
      dagger.internal.Provider<GPayConfigSource> eventProvider,
      dagger.internal.Provider<MetricSink> routerProvider) {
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

  /**
   * Takes the same parameters in the same order as the constructor and adds no checks.
   */
  public static ScanFlowFactory create(QRScanStateModule module,
      dagger.internal.Provider<Navigator2> presenterProvider,
      dagger.internal.Provider<ProductFlowNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProvider,
      dagger.internal.Provider<DevicePositionSource> dashboardProvider,
      dagger.internal.Provider<AvailableAssetsUseCase> clockProvider,
      dagger.internal.Provider<BookAssetUseCase> locationProvider,
      dagger.internal.Provider<TermsSource> networkProvider,
      dagger.internal.Provider<PendingViewActionStore> featureProvider,
      dagger.internal.Provider<StateReader> sessionProvider,
      dagger.internal.Provider<UseCase> tripProvider,
      dagger.internal.Provider<MelvoVelCreationActions> rideProvider,
      dagger.internal.Provider<CurrentUserRepository> profileProvider,
      dagger.internal.Provider<GPayPaymentProcessor> stringsProvider,
      dagger.internal.Provider<GPayConfigSource> eventProvider,
      dagger.internal.Provider<MetricSink> routerProvider) {
    return new ScanFlowFactory(module, presenterProvider, analyticsProvider, userProvider, dashboardProvider, clockProvider, locationProvider, networkProvider, featureProvider, sessionProvider, tripProvider, rideProvider, profileProvider, stringsProvider, eventProvider, routerProvider);
  }

  /**
   * Usable with ready instances instead of providers. Parameter names follow the providers (clock
   * is the AvailableAssetsUseCase, strings the GPayPaymentProcessor), and the module's result
   * passes through di.Preconditions2.checkProvidesReturn.
   */
  public static BasePresenter2<?> provideScanFlow(QRScanStateModule instance,
      Navigator2 presenter, ProductFlowNavigator navigator,
      AnalyticsTracker user, DevicePositionSource dashboard,
      AvailableAssetsUseCase clock, BookAssetUseCase location,
      TermsSource network, PendingViewActionStore feature, StateReader session,
      UseCase trip, MelvoVelCreationActions ride,
      CurrentUserRepository profile, GPayPaymentProcessor strings,
      GPayConfigSource event, MetricSink router) {
    return di.Preconditions2.checkProvidesReturn(instance.provideQrScanProcessor(presenter, navigator, user, dashboard, clock, location, network, feature, session, trip, ride, profile, strings, event, router));
  }

  /**
   * Each call resolves all fifteen providers again, presenterProvider first and routerProvider
   * last, then delegates. Any reuse of instances depends on the providers supplied, not on this
   * factory.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideScanFlow(module, presenterProvider.get(), analyticsProvider.get(), userProvider.get(), dashboardProvider.get(), clockProvider.get(), locationProvider.get(), networkProvider.get(), featureProvider.get(), sessionProvider.get(), tripProvider.get(), rideProvider.get(), profileProvider.get(), stringsProvider.get(), eventProvider.get(), routerProvider.get());
  }
}
