package com.cydaza.rider.presentation.loyalty.discountDetail.injector;

import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailViewModel;

import scheduling.SchedulerProvider2;

import app.analytics.loyalty.LoyaltyNavigator;

import analytics2.AnalyticsTracker;

import app.loyalty4.DiscountRepository;
import app.loyalty4.SubmitLoyaltyParams;

/**
 * Produces the DiscountDetailFactory that the activity receives through injectPresenter.
 */
public final class DiscountDetailPresenterProvider implements di.c_2<LoyaltyDiscountDetailViewModel.DiscountDetailFactory> {
  public DiscountDetailPresenterProvider() {
  }

  @Override
  public LoyaltyDiscountDetailViewModel.DiscountDetailFactory get() {
    return providePresenter(di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null));
  }

  /**
   * Forwards all seven values unchanged, in this order, to provideDiscountDetailDependencies. The
   * component's call in discountDetailFactory() must keep the same sequence.
   */
  public static LoyaltyDiscountDetailViewModel.DiscountDetailFactory providePresenter(
      LoyaltyDiscountDetailModule instance,
      AnalyticsTracker analytics, app.loyalty3.LoyaltyLevelSource levelSource,
      SchedulerProvider2 schedulerProvider, DiscountRepository discountRepository,
      SubmitLoyaltyParams param, LoyaltyNavigator loyaltyNavigator) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountDetailDependencies(analytics, levelSource, schedulerProvider, discountRepository, param, loyaltyNavigator));
  }
}
