/*
 * Creates the discount list ViewModel by passing a LoyaltyInfoSource, a SchedulerProvider2 and a
 * LoyaltyNavigator to LoyaltyDiscountListModule.provideDiscountListViewModel. The list component
 * makes one instance with create() in initialize and places it in the view-model map. The
 * ViewModel and its three dependencies are therefore resolved only when that provider's get() is
 * called.
 */
package com.cydaza.rider.presentation.loyalty.discountList.injector;

import androidx.lifecycle.ViewModel;

import app.analytics.loyalty.LoyaltyNavigator;

import app.loyalty4.LoyaltyInfoSource;

import scheduling.SchedulerProvider2;

public final class DiscountListViewModelProvider implements di.c_2<ViewModel> {
  public final LoyaltyDiscountListModule module;

  public final dagger.internal.Provider<LoyaltyInfoSource> loyaltyInfoSourceProvider;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

  public DiscountListViewModelProvider(LoyaltyDiscountListModule module,
      dagger.internal.Provider<LoyaltyInfoSource> loyaltyInfoSourceProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<LoyaltyNavigator> loyaltyNavigatorProvider) {
    this.module = module;
    this.loyaltyInfoSourceProvider = loyaltyInfoSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.loyaltyNavigatorProvider = loyaltyNavigatorProvider;
  }

  @Override
  public ViewModel get() {
    // All three inputs are requested on every get(), in parameter order.
    return provideViewModel(module, loyaltyInfoSourceProvider.get(), schedulerProvider.get(), loyaltyNavigatorProvider.get());
  }

  public static DiscountListViewModelProvider create(LoyaltyDiscountListModule module,
      dagger.internal.Provider<LoyaltyInfoSource> loyaltyInfoSourceProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<LoyaltyNavigator> loyaltyNavigatorProvider) {
    // Stores the four inputs without calling any provider, so the providers passed in need only be
    // usable by the first get(). A null provider fails there with NullPointerException.
    return new DiscountListViewModelProvider(module, loyaltyInfoSourceProvider, schedulerProvider, loyaltyNavigatorProvider);
  }

  public static ViewModel provideViewModel(LoyaltyDiscountListModule instance,
      LoyaltyInfoSource loyaltyInfoSource, SchedulerProvider2 schedulerProvider,
      LoyaltyNavigator loyaltyNavigator) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountListViewModel(loyaltyInfoSource, schedulerProvider, loyaltyNavigator));
  }
}
