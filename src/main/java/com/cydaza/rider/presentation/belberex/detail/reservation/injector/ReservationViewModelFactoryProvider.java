/*
 * Supplies the RiderViewModelFactory that ReservationModule.provideViewModelFactory builds from a
 * map keyed by ViewModel class, where each entry holds a javax.inject Provider for that ViewModel.
 * get() fetches the map from viewModelsProvider on every call and forwards it to the static
 * proxyProvideViewModelFactory. Unlike most sibling factories, this class has no static create
 * method, so it is built only through its constructor.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ReservationViewModelFactoryProvider implements di.c_2<RiderViewModelFactory> {
  public final ReservationModule module;

  public final dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ReservationViewModelFactoryProvider(ReservationModule module,
      dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public RiderViewModelFactory get() {
    return proxyProvideViewModelFactory(module, viewModelsProvider.get());
  }

  public static RiderViewModelFactory proxyProvideViewModelFactory(ReservationModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
  }
}
