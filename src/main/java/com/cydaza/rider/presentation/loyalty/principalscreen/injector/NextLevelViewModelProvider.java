/*
 * Creates the next-level screen's ViewModel by handing nine dependencies to
 * LoyaltyNextLevelModule.provideNextLevelViewModel: loyalty details, progress, challenge details,
 * an onboarding-seen source, analytics, loyalty navigation, URL navigation, strings and
 * schedulers. get() resolves every provider in constructor order and delegates to the static
 * provideViewModel. The factory is typed to the base ViewModel, which fits a map keyed by
 * ViewModel class, like the one ViewModelFactoryProvider2 passes to the module.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.loyalty4.ChallengeDetailsRepository;
import app.loyalty4.GetLoyaltyDetails;
import app.loyalty4.LoyaltyProgressSource;
import app.loyalty4.NextLevelOnboardingSeenSource;
import app.analytics.loyalty.LoyaltyNavigator;
import app.presentation.navigation.UrlNavigator;
import scheduling.SchedulerProvider2;
import app.strings.StringProvider;

public final class NextLevelViewModelProvider implements Factory<ViewModel> {
  public final LoyaltyNextLevelModule module;

  public final Provider<GetLoyaltyDetails> loyaltyProvider;

  public final Provider<LoyaltyProgressSource> levelProvider;

  public final Provider<ChallengeDetailsRepository> entryProvider;

  public final Provider<NextLevelOnboardingSeenSource> statusProvider;

  /**
   * Supplies the AnalyticsTracker, which reaches the module through the parameter named context.
   */
  public final Provider<AnalyticsTracker> contextProvider;

  public final Provider<LoyaltyNavigator> tripProvider;

  public final Provider<UrlNavigator> useCaseProvider;

  /**
   * Supplies the StringProvider, which is passed to the module as the strings argument.
   */
  public final Provider<StringProvider> trackerProvider;

  /**
   * Supplies the SchedulerProvider2, which is passed as the scheduler argument.
   */
  public final Provider<SchedulerProvider2> settingsProvider;

  public NextLevelViewModelProvider(LoyaltyNextLevelModule module,
      Provider<GetLoyaltyDetails> loyaltyProvider,
      Provider<LoyaltyProgressSource> levelProvider,
      Provider<ChallengeDetailsRepository> entryProvider,
      Provider<NextLevelOnboardingSeenSource> statusProvider,
      Provider<AnalyticsTracker> contextProvider, Provider<LoyaltyNavigator> tripProvider,
      Provider<UrlNavigator> useCaseProvider, Provider<StringProvider> trackerProvider,
      Provider<SchedulerProvider2> settingsProvider) {
    this.module = module;
    this.loyaltyProvider = loyaltyProvider;
    this.levelProvider = levelProvider;
    this.entryProvider = entryProvider;
    this.statusProvider = statusProvider;
    this.contextProvider = contextProvider;
    this.tripProvider = tripProvider;
    this.useCaseProvider = useCaseProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ViewModel get() {
    // A fresh set of dependencies is requested from the providers on each call. The factory itself
    // holds no ViewModel.
    return provideViewModel(module, loyaltyProvider.get(), levelProvider.get(), entryProvider.get(), statusProvider.get(), contextProvider.get(), tripProvider.get(), useCaseProvider.get(), trackerProvider.get(), settingsProvider.get());
  }

  public static NextLevelViewModelProvider create(LoyaltyNextLevelModule module,
      Provider<GetLoyaltyDetails> loyaltyProvider,
      Provider<LoyaltyProgressSource> levelProvider,
      Provider<ChallengeDetailsRepository> entryProvider,
      Provider<NextLevelOnboardingSeenSource> statusProvider,
      Provider<AnalyticsTracker> contextProvider, Provider<LoyaltyNavigator> tripProvider,
      Provider<UrlNavigator> useCaseProvider, Provider<StringProvider> trackerProvider,
      Provider<SchedulerProvider2> settingsProvider) {
    return new NextLevelViewModelProvider(module, loyaltyProvider, levelProvider, entryProvider, statusProvider, contextProvider, tripProvider, useCaseProvider, trackerProvider, settingsProvider);
  }

  public static ViewModel provideViewModel(LoyaltyNextLevelModule module,
      GetLoyaltyDetails loyalty, LoyaltyProgressSource level, ChallengeDetailsRepository entry,
      NextLevelOnboardingSeenSource status, AnalyticsTracker context, LoyaltyNavigator trip,
      UrlNavigator useCase, StringProvider strings, SchedulerProvider2 scheduler) {
    // The UrlNavigator is downcast to WebNavigator, so the instance from useCaseProvider must be a
    // WebNavigator or a ClassCastException is thrown. A null view model throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNextLevelViewModel(loyalty, level, entry, status, context, trip, (app.presentation.navigation.WebNavigator) useCase, strings, scheduler));
  }
}
