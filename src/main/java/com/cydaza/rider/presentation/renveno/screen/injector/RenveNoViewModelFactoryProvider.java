/*
 * Supplies a RiderViewModelFactory by reading the map from ViewModel class to ViewModel supplier
 * and passing it to SafetyViewModelModule.provideViewModelFactory.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public final class RenveNoViewModelFactoryProvider implements
    di.c_2<RiderViewModelFactory> {
  public final SafetyViewModelModule module;

  public final dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public RenveNoViewModelFactoryProvider(SafetyViewModelModule module,
      dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  public static RiderViewModelFactory provideFactory(SafetyViewModelModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModels));
  }

  @Override
  public RiderViewModelFactory get() {
    // The map is fetched from its supplier on each get(), and the module is asked for a factory
    // again each time.
    return provideFactory(module, viewModelsProvider.get());
  }
}
