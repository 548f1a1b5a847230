/*
 * Builds the add-credit-code ViewModel by passing a code claimer, schedulers, screen actions and
 * an analytics tracker to AddCreditCodeModule.provideAddCreditCodeViewModel. get resolves the four
 * providers once per call and forwards them to the static provideInstance, which checks the
 * module's result with di.Preconditions2.checkProvidesReturn. CreditRouterFactory builds the
 * CreditScreenActions input type from a Navigator2 and a UrlNavigator. Those two types match what
 * AddCreditCodeActivityFactory and CreditHistoryPresenterFactory produce, so this factory sits at
 * the end of that chain.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.credit.usecase2.CreditCodeClaimer;
import app.payment.credit.CreditScreenActions;

import scheduling.SchedulerProvider2;

public final class CreditViewModelProviderFactory implements di.c_2<ViewModel> {
  public final AddCreditCodeModule module;

  public final dagger.internal.Provider<CreditCodeClaimer> creditCodeClaimerProvider;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<CreditScreenActions> creditScreenActionsProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CreditViewModelProviderFactory(AddCreditCodeModule module,
      dagger.internal.Provider<CreditCodeClaimer> creditCodeClaimerProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<CreditScreenActions> creditScreenActionsProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.creditCodeClaimerProvider = creditCodeClaimerProvider;
    this.schedulerProvider = schedulerProvider;
    this.creditScreenActionsProvider = creditScreenActionsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are read in declaration order, a new set of dependencies is drawn on every
    // call, and no view model is cached here.
    return provideInstance(module, creditCodeClaimerProvider.get(), schedulerProvider.get(), creditScreenActionsProvider.get(), analyticsTrackerProvider.get());
  }

  public static CreditViewModelProviderFactory create(AddCreditCodeModule module,
      dagger.internal.Provider<CreditCodeClaimer> creditCodeClaimerProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<CreditScreenActions> creditScreenActionsProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CreditViewModelProviderFactory(module, creditCodeClaimerProvider, schedulerProvider, creditScreenActionsProvider, analyticsTrackerProvider);
  }

  /**
   * The argument order follows the module method: claimer, schedulers, screen actions, tracker.
   */
  public static ViewModel provideInstance(AddCreditCodeModule module,
      CreditCodeClaimer creditCodeClaimer, SchedulerProvider2 schedulers,
      CreditScreenActions creditScreenActions, AnalyticsTracker analyticsTracker) {
    return di.Preconditions2.checkProvidesReturn(module.provideAddCreditCodeViewModel(creditCodeClaimer, schedulers, creditScreenActions, analyticsTracker));
  }
}
