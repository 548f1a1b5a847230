/*
 * Assembles a ViewModel through ReservationModule.provideReservationViewModel from eleven
 * dependencies. The constructor, or the static create that wraps it, stores one provider per
 * dependency. get() resolves all eleven on each call and passes them to the static
 * proxyProvideViewModel, the only place the module method is called. Several input types match
 * what sibling factories supply: CancelReservationUseCase from ReservationRepositoryFactory,
 * QuaneVanStreamSource from ReservationRouterFactory and Navigator2 from
 * ReservationJourneyDetailPresenterFactory. The caller decides which providers are actually passed
 * in. No result is cached.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.journey.creation.QuaneVanStreamSource;

import app.journey.navigation.JourneyFlowNavigator;

import app.journey.termination.CancelReservationUseCase;
import app.journey.termination.ClearJourneyUseCase;

import app.presentation.navigation.Navigator2;

import app.strings.StringProvider;

import journeys.RouteLoader;

import paymentmethod2.PaymentMethodInformationGateway;

import weldano.WeldaNoSource;

import scheduling.SchedulerProvider2;

public final class ReservationViewModelProvider implements di.c_2<ViewModel> {
  public final ReservationModule module;

  /**
   * get() reads each of the eleven provider fields exactly once, in declaration order, which is
   * also the order the module method expects.
   */
  public final dagger.internal.Provider<RouteLoader> routeLoaderProvider;

  /**
   * Yields the CancelReservationUseCase, the same type ReservationRepositoryFactory builds.
   */
  public final dagger.internal.Provider<CancelReservationUseCase> cancelReservationUseCaseProvider;

  public final dagger.internal.Provider<ClearJourneyUseCase> clearJourneyUseCaseProvider;

  /**
   * Yields the Navigator2 passed on as navigator, the type
   * ReservationJourneyDetailPresenterFactory produces.
   */
  public final dagger.internal.Provider<Navigator2> navigatorProvider;

  public final dagger.internal.Provider<JourneyFlowNavigator> journeyFlowNavigatorProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Yields the QuaneVanStreamSource, the type ReservationRouterFactory produces; it becomes the
   * seventh argument to the module.
   */
  public final dagger.internal.Provider<QuaneVanStreamSource> quaneVanStreamSourceProvider;

  public final dagger.internal.Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider;

  public final dagger.internal.Provider<WeldaNoSource> weldaNoSourceProvider;

  public final dagger.internal.Provider<StringProvider> stringProviderProvider;

  /**
   * The repository and router factories also take a SchedulerProvider2, but this field supplies
   * the one handed to the ViewModel itself, as the last argument.
   */
  public final dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider;

  /**
   * The constructor only stores the module and the providers. No provider is read here, so
   * building this object constructs none of the dependencies until get() runs.
   */
  public ReservationViewModelProvider(ReservationModule module,
      dagger.internal.Provider<RouteLoader> routeLoaderProvider,
      dagger.internal.Provider<CancelReservationUseCase> cancelReservationUseCaseProvider,
      dagger.internal.Provider<ClearJourneyUseCase> clearJourneyUseCaseProvider,
      dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<JourneyFlowNavigator> journeyFlowNavigatorProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider,
      dagger.internal.Provider<QuaneVanStreamSource> quaneVanStreamSourceProvider,
      dagger.internal.Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
      dagger.internal.Provider<WeldaNoSource> weldaNoSourceProvider,
      dagger.internal.Provider<StringProvider> stringProviderProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider) {
    this.module = module;
    this.routeLoaderProvider = routeLoaderProvider;
    this.cancelReservationUseCaseProvider = cancelReservationUseCaseProvider;
    this.clearJourneyUseCaseProvider = clearJourneyUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.journeyFlowNavigatorProvider = journeyFlowNavigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.quaneVanStreamSourceProvider = quaneVanStreamSourceProvider;
    this.paymentMethodInformationGatewayProvider = paymentMethodInformationGatewayProvider;
    this.weldaNoSourceProvider = weldaNoSourceProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ViewModel get() {
    // Every dependency is resolved again on each call, so the ViewModel receives whatever each
    // provider returns at that moment.
    return proxyProvideViewModel(module, routeLoaderProvider.get(), cancelReservationUseCaseProvider.get(), clearJourneyUseCaseProvider.get(), navigatorProvider.get(), journeyFlowNavigatorProvider.get(), analyticsTrackerProvider.get(), quaneVanStreamSourceProvider.get(), paymentMethodInformationGatewayProvider.get(), weldaNoSourceProvider.get(), stringProviderProvider.get(), schedulerProviderProvider.get());
  }

  public static ReservationViewModelProvider create(ReservationModule module,
      dagger.internal.Provider<RouteLoader> routeLoaderProvider,
      dagger.internal.Provider<CancelReservationUseCase> cancelReservationUseCaseProvider,
      dagger.internal.Provider<ClearJourneyUseCase> clearJourneyUseCaseProvider,
      dagger.internal.Provider<Navigator2> navigatorProvider,
      dagger.internal.Provider<JourneyFlowNavigator> journeyFlowNavigatorProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider,
      dagger.internal.Provider<QuaneVanStreamSource> quaneVanStreamSourceProvider,
      dagger.internal.Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
      dagger.internal.Provider<WeldaNoSource> weldaNoSourceProvider,
      dagger.internal.Provider<StringProvider> stringProviderProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider) {
    // Static counterpart of the constructor, taking the parameters in the same order.
    return new ReservationViewModelProvider(module, routeLoaderProvider, cancelReservationUseCaseProvider, clearJourneyUseCaseProvider, navigatorProvider, journeyFlowNavigatorProvider, analyticsTrackerProvider, quaneVanStreamSourceProvider, paymentMethodInformationGatewayProvider, weldaNoSourceProvider, stringProviderProvider, schedulerProviderProvider);
  }

  /**
   * The parameter names here differ from the field names. The QuaneVanStreamSource arrives as
   * reservationDetailsInteractor, the PaymentMethodInformationGateway as paymentMethodRepository,
   * and the WeldaNoSource as riderCancelGateway.
   */
  public static ViewModel proxyProvideViewModel(ReservationModule instance,
      RouteLoader routeLoader, CancelReservationUseCase cancelReservationUseCase,
      ClearJourneyUseCase clearJourneyUseCase, Navigator2 navigator,
      JourneyFlowNavigator journeyFlowNavigator, AnalyticsTracker analyticsTracker,
      QuaneVanStreamSource reservationDetailsInteractor,
      PaymentMethodInformationGateway paymentMethodRepository,
      WeldaNoSource riderCancelGateway, StringProvider stringProvider,
      SchedulerProvider2 schedulerProvider) {
    // The module's result passes through di.Preconditions2.checkProvidesReturn before it is
    // returned as a plain ViewModel.
    return di.Preconditions2.checkProvidesReturn(instance.provideReservationViewModel(routeLoader, cancelReservationUseCase, clearJourneyUseCase, navigator, journeyFlowNavigator, analyticsTracker, reservationDetailsInteractor, paymentMethodRepository, riderCancelGateway, stringProvider, schedulerProvider));
  }
}
