/*
 * Asks LoyaltyCurrentLevelModule.provideViewModelFactory for a RiderViewModelFactory built from a
 * ViewModel-provider map, and passes the result through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelFactoryProvider implements di.c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(
      LoyaltyCurrentLevelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> modelProviderMap) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(modelProviderMap));
  }
}
