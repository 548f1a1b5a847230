/*
 * Turns a map from ViewModel class to provider into a RiderViewModelFactory through
 * PickupImageModule.provideViewModelFactory. The class offers only the static create() and, being
 * abstract, cannot be instantiated directly.
 */
package com.cydaza.rider.presentation.pickup.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class PickupViewModelMapFactory implements di.c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory create(PickupImageModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModels));
  }
}
