/*
 * Turns a map from view model class to provider into a RiderViewModelFactory via
 * provideViewModelFactory on MyCompanyActivityModule. The component uses only the static provide,
 * from getViewModelFactory, and passes the three-entry map of getViewModelProviders.
 */
package com.cydaza.rider.presentation.company.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ProvideViewModelFactory implements di.c_2<RiderViewModelFactory> {
  private final MyCompanyActivityModule module;

  private final dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvider;

  public ProvideViewModelFactory(MyCompanyActivityModule module,
      dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RiderViewModelFactory get() {
    return provide(module, viewModelProvider.get());
  }

  public static RiderViewModelFactory provide(MyCompanyActivityModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModel) {
    // The map holds providers, so no view model is created while the factory is being built.
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModel));
  }
}
