/*
 * Creates the current-level screen's ViewModel through
 * LoyaltyCurrentLevelModule.provideCurrentLevelViewModel from nine dependencies: loyalty details,
 * an onboarding flag source, credit onboarding, a progress source, a progress entry sink,
 * analytics, loyalty navigation, URL navigation and schedulers. get() resolves every provider in
 * constructor order and delegates to the static provideViewModel. The result is typed as the base
 * ViewModel so it can be registered by class with a view-model factory.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.credit.usecase.CreditOnboarding;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.loyalty4.GetLoyaltyDetails;
import app.loyalty4.LoyaltyOnboardingFlagSource;
import app.loyalty4.LoyaltyProgressEntrySink;
import app.loyalty4.LoyaltyProgressSource;
import app.analytics.loyalty.LoyaltyNavigator;
import app.presentation.navigation.UrlNavigator;
import scheduling.SchedulerProvider2;

public final class PrincipalViewModelProvider implements Factory<ViewModel> {
  public final LoyaltyCurrentLevelModule module;

  public final Provider<GetLoyaltyDetails> loyaltyProvider;

  /**
   * Supplies the LoyaltyOnboardingFlagSource, which is passed as the level argument.
   */
  public final Provider<LoyaltyOnboardingFlagSource> levelProvider;

  public final Provider<CreditOnboarding> entryProvider;

  public final Provider<LoyaltyProgressSource> detailsProvider;

  /**
   * Supplies the LoyaltyProgressEntrySink, which is passed as the status argument.
   */
  public final Provider<LoyaltyProgressEntrySink> statusProvider;

  public final Provider<AnalyticsTracker> contextProvider;

  public final Provider<LoyaltyNavigator> tripProvider;

  public final Provider<UrlNavigator> useCaseProvider;

  /**
   * Whatever its name suggests, this supplies the SchedulerProvider2, which is passed as the
   * tracker argument and cast before it reaches the module.
   */
  public final Provider<SchedulerProvider2> trackerProvider;

  public PrincipalViewModelProvider(LoyaltyCurrentLevelModule module,
      Provider<GetLoyaltyDetails> loyaltyProvider,
      Provider<LoyaltyOnboardingFlagSource> levelProvider,
      Provider<CreditOnboarding> entryProvider,
      Provider<LoyaltyProgressSource> detailsProvider,
      Provider<LoyaltyProgressEntrySink> statusProvider,
      Provider<AnalyticsTracker> contextProvider, Provider<LoyaltyNavigator> tripProvider,
      Provider<UrlNavigator> useCaseProvider,
      Provider<SchedulerProvider2> trackerProvider) {
    this.module = module;
    this.loyaltyProvider = loyaltyProvider;
    this.levelProvider = levelProvider;
    this.entryProvider = entryProvider;
    this.detailsProvider = detailsProvider;
    this.statusProvider = statusProvider;
    this.contextProvider = contextProvider;
    this.tripProvider = tripProvider;
    this.useCaseProvider = useCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ViewModel get() {
    // Every provider is queried on each call, in the same order as the constructor parameters.
    return provideViewModel(module, loyaltyProvider.get(), levelProvider.get(), entryProvider.get(), detailsProvider.get(), statusProvider.get(), contextProvider.get(), tripProvider.get(), useCaseProvider.get(), trackerProvider.get());
  }

  public static PrincipalViewModelProvider create(LoyaltyCurrentLevelModule module,
      Provider<GetLoyaltyDetails> loyaltyProvider,
      Provider<LoyaltyOnboardingFlagSource> levelProvider,
      Provider<CreditOnboarding> entryProvider,
      Provider<LoyaltyProgressSource> detailsProvider,
      Provider<LoyaltyProgressEntrySink> statusProvider,
      Provider<AnalyticsTracker> contextProvider, Provider<LoyaltyNavigator> tripProvider,
      Provider<UrlNavigator> useCaseProvider,
      Provider<SchedulerProvider2> trackerProvider) {
    return new PrincipalViewModelProvider(module, loyaltyProvider, levelProvider, entryProvider, detailsProvider, statusProvider, contextProvider, tripProvider, useCaseProvider, trackerProvider);
  }

  public static ViewModel provideViewModel(LoyaltyCurrentLevelModule module,
      GetLoyaltyDetails loyalty, LoyaltyOnboardingFlagSource level, CreditOnboarding entry,
      LoyaltyProgressSource details, LoyaltyProgressEntrySink status, AnalyticsTracker context,
      LoyaltyNavigator trip, UrlNavigator useCase, SchedulerProvider2 tracker) {
    // Two downcasts happen here: the UrlNavigator to WebNavigator, and the SchedulerProvider2 to
    // scheduler.SchedulerProvider. Either mismatch throws ClassCastException before the module
    // method runs, and a null view model throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCurrentLevelViewModel(loyalty, level, entry, details, status, context, trip, (app.presentation.navigation.WebNavigator) useCase, (scheduler.SchedulerProvider) tracker));
  }
}
