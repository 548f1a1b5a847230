/*
 * Turns a map from ViewModel class to provider into the RiderViewModelFactory through
 * UpdatePhoneNumberModule.provideViewModelFactory. The component calls it on every injection with
 * a new map.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelMapFactory {
  public static RiderViewModelFactory create(UpdatePhoneNumberModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModelMap));
  }
}
