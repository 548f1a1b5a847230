/*
 * Creates the partner details ViewModel by resolving nine dependencies and passing them, together
 * with the module, to providePartnerDetailsViewModel. The component registers this factory under
 * LoyaltyPartnerDetailPresenter.class, so the RiderViewModelFactory calls get() when that class is
 * requested. Nothing is cached: each get() resolves every provider again and asks the module for a
 * new view model.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.analytics.loyalty.LoyaltyNavigator;
import app.loyalty3.LoyaltyLevelSource;
import app.loyalty4.PartnerDetailRepository;
import app.loyalty4.PartnerUniqueCodeRepository;
import app.presentation.navigation.UrlNavigator;
import app.util.TimerFactory;
import discounts.DiscountCodeSource;
import scheduling.SchedulerProvider;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class ViewModelFactoryBuilder implements Factory<ViewModel> {
  public final LoyaltyPartnerDetailsModule module;

  /**
   * In the component this is the module-built repository held in routerProvider.
   */
  public final Provider<PartnerDetailRepository> partnerDetailRepositoryProvider;

  /**
   * Shared with ViewModelProviderFactory through the component's viewModelSourceProvider.
   */
  public final Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

  public final Provider<UrlNavigator> urlNavigatorProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Carries the app.loyalty3 LoyaltyLevelSource, which ViewModelProviderFactory does not take.
   */
  public final Provider<LoyaltyLevelSource> loyaltyLevelStateProvider;

  /**
   * Must hold a scheduling.SchedulerProvider2 at run time, because provideViewModel casts it.
   */
  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<DiscountCodeSource> discountCodeSourceProvider;

  public final Provider<PartnerUniqueCodeRepository> uniqueCodeRepositoryProvider;

  public final Provider<TimerFactory> timerFactoryProvider;

  public ViewModelFactoryBuilder(LoyaltyPartnerDetailsModule module,
      Provider<PartnerDetailRepository> partnerDetailRepositoryProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoyaltyLevelSource> loyaltyLevelStateProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DiscountCodeSource> discountCodeSourceProvider,
      Provider<PartnerUniqueCodeRepository> uniqueCodeRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider) {
    this.module = module;
    this.partnerDetailRepositoryProvider = partnerDetailRepositoryProvider;
    this.loyaltyNavigatorProvider = loyaltyNavigatorProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.loyaltyLevelStateProvider = loyaltyLevelStateProvider;
    this.schedulersProvider = schedulersProvider;
    this.discountCodeSourceProvider = discountCodeSourceProvider;
    this.uniqueCodeRepositoryProvider = uniqueCodeRepositoryProvider;
    this.timerFactoryProvider = timerFactoryProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves the providers in constructor order and passes the values positionally. Swapping two
    // dependencies here shifts them into the wrong module parameters.
    return provideViewModel(module, partnerDetailRepositoryProvider.get(), loyaltyNavigatorProvider.get(), urlNavigatorProvider.get(), analyticsTrackerProvider.get(), loyaltyLevelStateProvider.get(), schedulersProvider.get(), discountCodeSourceProvider.get(), uniqueCodeRepositoryProvider.get(), timerFactoryProvider.get());
  }

  /**
   * Used by the component with providers that are not yet resolved, so no dependency is created
   * before the view model is first requested.
   */
  public static ViewModelFactoryBuilder create(LoyaltyPartnerDetailsModule module,
      Provider<PartnerDetailRepository> partnerDetailRepositoryProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoyaltyLevelSource> loyaltyLevelStateProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DiscountCodeSource> discountCodeSourceProvider,
      Provider<PartnerUniqueCodeRepository> uniqueCodeRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider) {
    return new ViewModelFactoryBuilder(module, partnerDetailRepositoryProvider, loyaltyNavigatorProvider, urlNavigatorProvider, analyticsTrackerProvider, loyaltyLevelStateProvider, schedulersProvider, discountCodeSourceProvider, uniqueCodeRepositoryProvider, timerFactoryProvider);
  }

  /**
   * The parameter order must match the module's providePartnerDetailsViewModel. The
   * SchedulerProvider is downcast to scheduling.SchedulerProvider2, so a parent that supplies any
   * other SchedulerProvider fails here with ClassCastException when the view model is built.
   */
  public static ViewModel provideViewModel(LoyaltyPartnerDetailsModule instance,
      PartnerDetailRepository allianceDetailRouter, LoyaltyNavigator loyaltyNavigator,
      UrlNavigator webNavigator, AnalyticsTracker analyticsTracker,
      LoyaltyLevelSource allianceDetailsRoute, SchedulerProvider schedulersProvider,
      DiscountCodeSource discountCodeSource,
      PartnerUniqueCodeRepository uniqueCodeRepository, TimerFactory timerFactory) {
    return Preconditions.e(instance.providePartnerDetailsViewModel(allianceDetailRouter, loyaltyNavigator, webNavigator, analyticsTracker, allianceDetailsRoute, (scheduling.SchedulerProvider2) schedulersProvider, discountCodeSource, uniqueCodeRepository, timerFactory));
  }
}
