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

import webauth.GetWebAuthorizationConfig;

/**
 * Builds the credit-history ViewModel from ten dependencies. Every provider is read on each get(),
 * so no instance is held between calls.
 */
public final class CreditViewModelFactory implements gg0.c_2<ViewModel> {
  public final CreditHistoryModule module;

  public final gg0.f<CreditNavigator> creditNavigatorProvider;

  public final gg0.f<CreditHistoryFetcher> creditHistoryFetcherProvider;

  public final gg0.f<SchedulerProvider2> schedulerProvider;

  public final gg0.f<CallbackOutcomeSource> callbackOutcomeSourceProvider;

  public final gg0.f<CreditStatusFetcher> creditStatusFetcherProvider;

  public final gg0.f<TimerFactory> timerFactoryProvider;

  public final gg0.f<AnalyticsTracker> analyticsTrackerProvider;

  public final gg0.f<CreditOnboarding> creditOnboardingProvider;

  public final gg0.f<FetchOnboardingsUseCase> fetchOnboardingsUseCaseProvider;

  public final gg0.f<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider;

  /**
   * Keeps the providers themselves, not their values. Nothing is resolved until get() runs.
   */
  public CreditViewModelFactory(CreditHistoryModule module,
      gg0.f<CreditNavigator> creditNavigatorProvider,
      gg0.f<CreditHistoryFetcher> creditHistoryFetcherProvider,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<CallbackOutcomeSource> callbackOutcomeSourceProvider,
      gg0.f<CreditStatusFetcher> creditStatusFetcherProvider,
      gg0.f<TimerFactory> timerFactoryProvider,
      gg0.f<AnalyticsTracker> analyticsTrackerProvider,
      gg0.f<CreditOnboarding> creditOnboardingProvider,
      gg0.f<FetchOnboardingsUseCase> fetchOnboardingsUseCaseProvider,
      gg0.f<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider) {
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
    // All ten types are different: navigator, history fetcher, schedulers, callback outcomes,
    // status fetcher, timer factory, tracker, onboarding, onboardings use case and web
    // authorization config. A reordered argument therefore fails to compile instead of being wired
    // to the wrong slot.
    return provideInstance(module, creditNavigatorProvider.get(), creditHistoryFetcherProvider.get(), schedulerProvider.get(), callbackOutcomeSourceProvider.get(), creditStatusFetcherProvider.get(), timerFactoryProvider.get(), analyticsTrackerProvider.get(), creditOnboardingProvider.get(), fetchOnboardingsUseCaseProvider.get(), getWebAuthorizationConfigProvider.get());
  }

  /**
   * Returns a new factory on each call. The module and providers are stored as given.
   */
  public static CreditViewModelFactory create(CreditHistoryModule module,
      gg0.f<CreditNavigator> creditNavigatorProvider,
      gg0.f<CreditHistoryFetcher> creditHistoryFetcherProvider,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<CallbackOutcomeSource> callbackOutcomeSourceProvider,
      gg0.f<CreditStatusFetcher> creditStatusFetcherProvider,
      gg0.f<TimerFactory> timerFactoryProvider,
      gg0.f<AnalyticsTracker> analyticsTrackerProvider,
      gg0.f<CreditOnboarding> creditOnboardingProvider,
      gg0.f<FetchOnboardingsUseCase> fetchOnboardingsUseCaseProvider,
      gg0.f<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider) {
    return new CreditViewModelFactory(module, creditNavigatorProvider, creditHistoryFetcherProvider, schedulerProvider, callbackOutcomeSourceProvider, creditStatusFetcherProvider, timerFactoryProvider, analyticsTrackerProvider, creditOnboardingProvider, fetchOnboardingsUseCaseProvider, getWebAuthorizationConfigProvider);
  }

  /**
   * Static so the ViewModel can be built from ready instances, without going through providers.
   * The parameter order must match the argument order used in get().
   */
  public static ViewModel provideInstance(CreditHistoryModule module, CreditNavigator navigator,
      CreditHistoryFetcher creditHistoryFetcher, SchedulerProvider2 schedulers,
      CallbackOutcomeSource callbackOutcomeSource, CreditStatusFetcher creditStatusFetcher,
      TimerFactory timerFactory, AnalyticsTracker analyticsTracker,
      CreditOnboarding creditOnboarding, FetchOnboardingsUseCase fetchOnboardingsUseCase,
      GetWebAuthorizationConfig getWebAuthorizationConfig) {
    return gg0.e_2.e(module.provideCreditHistoryViewModel(navigator, creditHistoryFetcher, schedulers, callbackOutcomeSource, creditStatusFetcher, timerFactory, analyticsTracker, creditOnboarding, fetchOnboardingsUseCase, getWebAuthorizationConfig));
  }
}
