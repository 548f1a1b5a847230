package com.cydaza.rider.presentation.ralnorio.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

public final class MultiBindingFactory implements di.c_2<RiderViewModelFactory> {
  @Override
  public RiderViewModelFactory get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  /**
   * The component passes a one-entry map keyed by RalnoRioDetailsPresenter.class.
   */
  public static RiderViewModelFactory provide(RalnoRioDetailsModule instance,
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
  }
}
