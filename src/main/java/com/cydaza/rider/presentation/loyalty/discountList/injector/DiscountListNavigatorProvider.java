package com.cydaza.rider.presentation.loyalty.discountList.injector;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

/**
 * Despite the class name, this yields the RiderViewModelFactory used by the list activity.
 */
public final class DiscountListNavigatorProvider implements di.c_2<RiderViewModelFactory> {
  public DiscountListNavigatorProvider() {
  }

  @Override
  public RiderViewModelFactory get() {
    return provideNavigator(di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null));
  }

  /**
   * Passes the map to the module as given. Which ViewModel classes can be created depends on the
   * keys the component puts in it.
   */
  public static RiderViewModelFactory provideNavigator(LoyaltyDiscountListModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
  }
}
