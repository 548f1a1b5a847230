/*
 * Turns the map of view model classes to providers into a RiderViewModelFactory through the
 * module's provideViewModelFactory, checked by di.Preconditions2.checkProvidesReturn. The
 * component calls it on each injection.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider {
  public static RiderViewModelFactory provideViewModelFactory(ViewModelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModelProviders));
  }
}
