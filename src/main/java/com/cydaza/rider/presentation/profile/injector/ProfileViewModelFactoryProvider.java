/*
 * Asks ProfileActivityModule for a RiderViewModelFactory over the given class-to-provider map; the
 * class has no fields and only this static method.
 */
package com.cydaza.rider.presentation.profile.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ProfileViewModelFactoryProvider {
  public static RiderViewModelFactory provideProfileViewModelFactoryProvider(
      ProfileActivityModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
  }
}
