/*
 * Produces the discount detail view-model factory from six dependencies by calling
 * LoyaltyDiscountDetailModule.provideDiscountDetailDependencies. The instance form holds one
 * provider per dependency and resolves them all on get(). The static providePresenter takes
 * already-resolved values, which is the form the detail component calls.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail.injector;

import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailViewModel;

import scheduling.SchedulerProvider2;

import app.analytics.loyalty.LoyaltyNavigator;

import analytics2.AnalyticsTracker;

import app.loyalty4.DiscountRepository;
import app.loyalty4.SubmitLoyaltyParams;

public final class DiscountDetailPresenterProvider implements di.c_2<LoyaltyDiscountDetailViewModel.DiscountDetailFactory> {
  public final LoyaltyDiscountDetailModule module;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The app.loyalty3 level source, not the app.loyalty4 type with the same simple name.
   */
  public final dagger.internal.Provider<app.loyalty3.LoyaltyLevelSource> levelSourceProvider;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<DiscountRepository> discountRepositoryProvider;

  /**
   * Supplies the SubmitLoyaltyParams that the module receives as its fifth argument.
   */
  public final dagger.internal.Provider<SubmitLoyaltyParams> paramProvider;

  public final dagger.internal.Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

  public DiscountDetailPresenterProvider(LoyaltyDiscountDetailModule module,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<app.loyalty3.LoyaltyLevelSource> levelSourceProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<DiscountRepository> discountRepositoryProvider,
      dagger.internal.Provider<SubmitLoyaltyParams> paramProvider,
      dagger.internal.Provider<LoyaltyNavigator> loyaltyNavigatorProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.levelSourceProvider = levelSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
    this.paramProvider = paramProvider;
    this.loyaltyNavigatorProvider = loyaltyNavigatorProvider;
  }

  @Override
  public LoyaltyDiscountDetailViewModel.DiscountDetailFactory get() {
    // Each get() calls all six providers in parameter order, left to right. An exception from an
    // earlier provider means the later ones are never asked.
    return providePresenter(module, analyticsProvider.get(), levelSourceProvider.get(), schedulerProvider.get(), discountRepositoryProvider.get(), paramProvider.get(), loyaltyNavigatorProvider.get());
  }

  public static LoyaltyDiscountDetailViewModel.DiscountDetailFactory providePresenter(
      LoyaltyDiscountDetailModule instance,
      AnalyticsTracker analytics, app.loyalty3.LoyaltyLevelSource levelSource,
      SchedulerProvider2 schedulerProvider, DiscountRepository discountRepository,
      SubmitLoyaltyParams param, LoyaltyNavigator loyaltyNavigator) {
    // Argument order must match provideDiscountDetailDependencies. The six types all differ, so a
    // swap would not compile.
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountDetailDependencies(analytics, levelSource, schedulerProvider, discountRepository, param, loyaltyNavigator));
  }
}
