/*
 * Creates the loyalty detail ViewModel from eight resolved dependencies through the module's
 * provideAllianceDetailsViewModel. The component registers it under LoyaltyDetailViewModel.class,
 * beside the partner details entry. It shares the navigators, tracker, schedulers, discount and
 * unique-code sources and timer factory with ViewModelFactoryBuilder. It differs by taking a
 * LoyaltyPartnerDetailSource in place of a PartnerDetailRepository, and it has no
 * LoyaltyLevelSource.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.loyalty4.LoyaltyPartnerDetailSource;
import app.loyalty4.PartnerUniqueCodeRepository;
import app.presentation.navigation.UrlNavigator;
import app.util.TimerFactory;
import app.analytics.loyalty.LoyaltyNavigator;
import discounts.DiscountCodeSource;
import scheduling.SchedulerProvider;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class ViewModelProviderFactory implements Factory<ViewModel> {
  public final LoyaltyPartnerDetailsModule module;

  /**
   * Filled from the component's partnerDetailSourceProvider, which PartnerRouterFactory builds
   * from the LoyaltyUseCase.
   */
  public final Provider<LoyaltyPartnerDetailSource> detailSourceProvider;

  public final Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

  public final Provider<UrlNavigator> urlNavigatorProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Must hold a scheduling.SchedulerProvider2 at run time, because provideViewModel casts it.
   */
  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<DiscountCodeSource> discountCodeSourceProvider;

  public final Provider<PartnerUniqueCodeRepository> uniqueCodeRepositoryProvider;

  public final Provider<TimerFactory> timerFactoryProvider;

  public ViewModelProviderFactory(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyPartnerDetailSource> detailSourceProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DiscountCodeSource> discountCodeSourceProvider,
      Provider<PartnerUniqueCodeRepository> uniqueCodeRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider) {
    this.module = module;
    this.detailSourceProvider = detailSourceProvider;
    this.loyaltyNavigatorProvider = loyaltyNavigatorProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.schedulersProvider = schedulersProvider;
    this.discountCodeSourceProvider = discountCodeSourceProvider;
    this.uniqueCodeRepositoryProvider = uniqueCodeRepositoryProvider;
    this.timerFactoryProvider = timerFactoryProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves all eight providers in declaration order and builds a new view model,
    // with no caching here.
    return provideViewModel(module, detailSourceProvider.get(), loyaltyNavigatorProvider.get(), urlNavigatorProvider.get(), analyticsTrackerProvider.get(), schedulersProvider.get(), discountCodeSourceProvider.get(), uniqueCodeRepositoryProvider.get(), timerFactoryProvider.get());
  }

  /**
   * The component hands over unresolved providers, so dependencies are created only when this view
   * model is requested.
   */
  public static ViewModelProviderFactory create(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyPartnerDetailSource> detailSourceProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DiscountCodeSource> discountCodeSourceProvider,
      Provider<PartnerUniqueCodeRepository> uniqueCodeRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider) {
    return new ViewModelProviderFactory(module, detailSourceProvider, loyaltyNavigatorProvider, urlNavigatorProvider, analyticsTrackerProvider, schedulersProvider, discountCodeSourceProvider, uniqueCodeRepositoryProvider, timerFactoryProvider);
  }

  /**
   * The arguments go positionally to the module's provideAllianceDetailsViewModel. The schedulers
   * downcast throws ClassCastException if the parent's SchedulerProvider is not a
   * SchedulerProvider2.
   */
  public static ViewModel provideViewModel(LoyaltyPartnerDetailsModule instance,
      LoyaltyPartnerDetailSource allianceDetailRouter,
      LoyaltyNavigator loyaltyNavigator, UrlNavigator webNavigator,
      AnalyticsTracker analyticsTracker, SchedulerProvider schedulersProvider,
      DiscountCodeSource discountCodeSource,
      PartnerUniqueCodeRepository uniqueCodeRepository, TimerFactory timerFactory) {
    return Preconditions.e(instance.provideAllianceDetailsViewModel(allianceDetailRouter, loyaltyNavigator, webNavigator, analyticsTracker, (scheduling.SchedulerProvider2) schedulersProvider, discountCodeSource, uniqueCodeRepository, timerFactory));
  }
}
