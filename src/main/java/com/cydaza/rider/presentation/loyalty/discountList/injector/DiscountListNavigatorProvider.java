/*
 * Turns a map from ViewModel class to ViewModel provider into a RiderViewModelFactory by calling
 * LoyaltyDiscountListModule.provideViewModelFactory. The output is the view-model factory,
 * whatever the name suggests.
 */
package com.cydaza.rider.presentation.loyalty.discountList.injector;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public final class DiscountListNavigatorProvider implements di.c_2<RiderViewModelFactory> {
  public final LoyaltyDiscountListModule module;

  public final dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public DiscountListNavigatorProvider(LoyaltyDiscountListModule module,
      dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public RiderViewModelFactory get() {
    return provideNavigator(module, viewModelsProvider.get());
  }

  public static RiderViewModelFactory provideNavigator(LoyaltyDiscountListModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // The list component calls this static form directly with the one-entry map built by
    // viewModelMap().
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
  }
}
