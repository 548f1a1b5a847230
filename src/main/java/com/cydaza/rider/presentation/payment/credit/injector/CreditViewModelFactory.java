/*
 * Builds the credit history ViewModel by feeding ten collaborators into
 * CreditHistoryModule.provideCreditHistoryViewModel. Each collaborator is held as a provider and
 * resolved only when get runs, so constructing the factory does no work in the providers. get
 * resolves all ten once per call, in field order, and forwards them to the static provideInstance,
 * which returns the module's value after di.Preconditions2.checkProvidesReturn. The navigator and
 * the history fetcher have the types that CreditServiceFactory and CreditRepositoryFactory
 * produce. The CreditStatusFetcher and GetWebAuthorizationConfig types are passed here directly
 * and are also inputs of CreditRepositoryFactory.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.credit.usecase2.CreditHistoryFetcher;
import app.credit.usecase2.CreditStatusFetcher;
import app.payment.credit.CreditNavigator;
import app.credit.usecase.CreditOnboarding;

import payment7.CallbackOutcomeSource;

import scheduling.SchedulerProvider2;

import britelor.FetchOnboardingsUseCase;

import app.util.TimerFactory;

import webauthorization.GetWebAuthorizationConfig;

public final class CreditViewModelFactory implements di.c_2<ViewModel> {
  public final CreditHistoryModule module;

  /**
   * Holds a provider of the type that CreditServiceFactory produces from the same module class.
   */
  public final dagger.internal.Provider<CreditNavigator> creditNavigatorProvider;

  /**
   * Holds a provider of the type that CreditRepositoryFactory produces from CreditHistoryModule.
   */
  public final dagger.internal.Provider<CreditHistoryFetcher> creditHistoryFetcherProvider;

  /**
   * Named schedulerProvider but typed as a provider of SchedulerProvider2; provideInstance
   * receives its value as schedulers.
   */
  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<CallbackOutcomeSource> callbackOutcomeSourceProvider;

  public final dagger.internal.Provider<CreditStatusFetcher> creditStatusFetcherProvider;

  public final dagger.internal.Provider<TimerFactory> timerFactoryProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * CreditOnboarding and the FetchOnboardingsUseCase below are passed side by side to the module
   * as separate arguments.
   */
  public final dagger.internal.Provider<CreditOnboarding> creditOnboardingProvider;

  public final dagger.internal.Provider<FetchOnboardingsUseCase> fetchOnboardingsUseCaseProvider;

  public final dagger.internal.Provider<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider;

  /**
   * Stores the providers without calling any of them, so anything a provider throws surfaces from
   * get and not from here.
   */
  public CreditViewModelFactory(CreditHistoryModule module,
      dagger.internal.Provider<CreditNavigator> creditNavigatorProvider,
      dagger.internal.Provider<CreditHistoryFetcher> creditHistoryFetcherProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<CallbackOutcomeSource> callbackOutcomeSourceProvider,
      dagger.internal.Provider<CreditStatusFetcher> creditStatusFetcherProvider,
      dagger.internal.Provider<TimerFactory> timerFactoryProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider,
      dagger.internal.Provider<CreditOnboarding> creditOnboardingProvider,
      dagger.internal.Provider<FetchOnboardingsUseCase> fetchOnboardingsUseCaseProvider,
      dagger.internal.Provider<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider) {
    this.module = module;
    this.creditNavigatorProvider = creditNavigatorProvider;
    this.creditHistoryFetcherProvider = creditHistoryFetcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.callbackOutcomeSourceProvider = callbackOutcomeSourceProvider;
    this.creditStatusFetcherProvider = creditStatusFetcherProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.creditOnboardingProvider = creditOnboardingProvider;
    this.fetchOnboardingsUseCaseProvider = fetchOnboardingsUseCaseProvider;
    this.getWebAuthorizationConfigProvider = getWebAuthorizationConfigProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves every provider once per call, left to right, so ten get calls happen before the
    // module is asked for the view model; nothing from an earlier call is reused.
    return provideInstance(module, creditNavigatorProvider.get(), creditHistoryFetcherProvider.get(), schedulerProvider.get(), callbackOutcomeSourceProvider.get(), creditStatusFetcherProvider.get(), timerFactoryProvider.get(), analyticsTrackerProvider.get(), creditOnboardingProvider.get(), fetchOnboardingsUseCaseProvider.get(), getWebAuthorizationConfigProvider.get());
  }

  /**
   * Has the same signature as the constructor and only forwards to it, so the two are
   * interchangeable.
   */
  public static CreditViewModelFactory create(CreditHistoryModule module,
      dagger.internal.Provider<CreditNavigator> creditNavigatorProvider,
      dagger.internal.Provider<CreditHistoryFetcher> creditHistoryFetcherProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<CallbackOutcomeSource> callbackOutcomeSourceProvider,
      dagger.internal.Provider<CreditStatusFetcher> creditStatusFetcherProvider,
      dagger.internal.Provider<TimerFactory> timerFactoryProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider,
      dagger.internal.Provider<CreditOnboarding> creditOnboardingProvider,
      dagger.internal.Provider<FetchOnboardingsUseCase> fetchOnboardingsUseCaseProvider,
      dagger.internal.Provider<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider) {
    return new CreditViewModelFactory(module, creditNavigatorProvider, creditHistoryFetcherProvider, schedulerProvider, callbackOutcomeSourceProvider, creditStatusFetcherProvider, timerFactoryProvider, analyticsTrackerProvider, creditOnboardingProvider, fetchOnboardingsUseCaseProvider, getWebAuthorizationConfigProvider);
  }

  /**
   * The parameter names differ from the field names (navigator for creditNavigatorProvider,
   * schedulers for schedulerProvider), but the argument order is the same in get, here and in the
   * module call.
   */
  public static ViewModel provideInstance(CreditHistoryModule module, CreditNavigator navigator,
      CreditHistoryFetcher creditHistoryFetcher, SchedulerProvider2 schedulers,
      CallbackOutcomeSource callbackOutcomeSource, CreditStatusFetcher creditStatusFetcher,
      TimerFactory timerFactory, AnalyticsTracker analyticsTracker,
      CreditOnboarding creditOnboarding, FetchOnboardingsUseCase fetchOnboardingsUseCase,
      GetWebAuthorizationConfig getWebAuthorizationConfig) {
    return di.Preconditions2.checkProvidesReturn(module.provideCreditHistoryViewModel(navigator, creditHistoryFetcher, schedulers, callbackOutcomeSource, creditStatusFetcher, timerFactory, analyticsTracker, creditOnboarding, fetchOnboardingsUseCase, getWebAuthorizationConfig));
  }
}
