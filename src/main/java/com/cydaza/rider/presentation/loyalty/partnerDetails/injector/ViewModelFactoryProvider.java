/*
 * Turns the class-to-provider map into the screen's RiderViewModelFactory through the module.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import di.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider {
  /**
   * Called on each injection with a fresh two-entry map; the module decides how the factory looks
   * up providers by class.
   */
  public static RiderViewModelFactory provideViewModelFactory(LoyaltyPartnerDetailsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return Preconditions.e(instance.provideViewModelFactory(viewModelMap));
  }
}
