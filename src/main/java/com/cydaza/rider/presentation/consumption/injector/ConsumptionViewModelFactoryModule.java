/*
 * Turns a map from ViewModel classes to providers into a RiderViewModelFactory via
 * ConsumptionViewModelModule.provideViewModelFactory. The component uses only the static provide,
 * passing its own module and one-entry map.
 */
package com.cydaza.rider.presentation.consumption.injector;

import androidx.lifecycle.ViewModel;

import di.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public final class ConsumptionViewModelFactoryModule implements Factory<RiderViewModelFactory> {
  public static RiderViewModelFactory provide(ConsumptionViewModelModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModelMap));
  }

  @Override
  public RiderViewModelFactory get() {
    // Passes a new module and an empty map, so a factory from here never sees the
    // ConsumptionViewModel provider.
    return provide(new ConsumptionViewModelModule(), new HashMap<Class<? extends ViewModel>, Provider<ViewModel>>());
  }
}
