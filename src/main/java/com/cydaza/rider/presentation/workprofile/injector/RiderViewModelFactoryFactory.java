/*
 * Wraps a map from ViewModel classes to javax.inject providers into a RiderViewModelFactory by
 * handing the whole map to ViewModelModule.provideViewModelFactory.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import di.c_2;
import di.Preconditions2;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class RiderViewModelFactoryFactory {
  public static RiderViewModelFactory create(ViewModelModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return Preconditions2.checkProvidesReturn(module.provideViewModelFactory(providers));
  }
}
