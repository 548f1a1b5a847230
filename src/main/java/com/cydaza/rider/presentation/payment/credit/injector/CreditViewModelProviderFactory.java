package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.credit.usecase2.CreditCodeClaimer;
import app.payment.credit.CreditScreenActions;

import scheduling.SchedulerProvider2;

/**
 * Builds the add-credit-code ViewModel. All four dependencies are read from their providers each
 * time get() runs, so every call asks the module for a new result.
 */
public final class CreditViewModelProviderFactory implements gg0.c_2<ViewModel> {
  public final AddCreditCodeModule module;

  public final gg0.f<CreditCodeClaimer> creditCodeClaimerProvider;

  public final gg0.f<SchedulerProvider2> schedulerProvider;

  public final gg0.f<CreditScreenActions> creditScreenActionsProvider;

  public final gg0.f<AnalyticsTracker> analyticsTrackerProvider;

  public CreditViewModelProviderFactory(AddCreditCodeModule module,
      gg0.f<CreditCodeClaimer> creditCodeClaimerProvider,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<CreditScreenActions> creditScreenActionsProvider,
      gg0.f<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.creditCodeClaimerProvider = creditCodeClaimerProvider;
    this.schedulerProvider = schedulerProvider;
    this.creditScreenActionsProvider = creditScreenActionsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // The four argument types are all different, so reordering them here or in provideInstance is
    // caught at compile time.
    return provideInstance(module, creditCodeClaimerProvider.get(), schedulerProvider.get(), creditScreenActionsProvider.get(), analyticsTrackerProvider.get());
  }

  public static CreditViewModelProviderFactory create(AddCreditCodeModule module,
      gg0.f<CreditCodeClaimer> creditCodeClaimerProvider,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<CreditScreenActions> creditScreenActionsProvider,
      gg0.f<AnalyticsTracker> analyticsTrackerProvider) {
    return new CreditViewModelProviderFactory(module, creditCodeClaimerProvider, schedulerProvider, creditScreenActionsProvider, analyticsTrackerProvider);
  }

  /**
   * Static so tests or other graphs can build the ViewModel from ready instances, without going
   * through providers.
   */
  public static ViewModel provideInstance(AddCreditCodeModule module,
      CreditCodeClaimer creditCodeClaimer, SchedulerProvider2 schedulers,
      CreditScreenActions creditScreenActions, AnalyticsTracker analyticsTracker) {
    return gg0.e_2.e(module.provideAddCreditCodeViewModel(creditCodeClaimer, schedulers, creditScreenActions, analyticsTracker));
  }
}
