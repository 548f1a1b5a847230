package com.cydaza.rider.presentation.loyalty.partners.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelMapFactory implements di.c_2<RiderViewModelFactory> {
  @Override
  public RiderViewModelFactory get() {
    return provideViewModelFactory(null, null);
  }

  /**
   * Only the view models placed in this map reach the factory the module returns.
   */
  public static RiderViewModelFactory provideViewModelFactory(LoyaltyPartnersModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModelMap));
  }
}
