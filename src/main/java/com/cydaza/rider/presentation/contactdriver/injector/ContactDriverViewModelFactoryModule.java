/*
 * Turns a ViewModel class-to-provider map into a RiderViewModelFactory via
 * ContactDriverModule.provideViewModelFactory. The component uses only the static provide.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import androidx.lifecycle.ViewModel;

import di.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public final class ContactDriverViewModelFactoryModule implements Factory<RiderViewModelFactory> {
  public static RiderViewModelFactory provide(ContactDriverModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModelMap));
  }

  @Override
  public RiderViewModelFactory get() {
    // Passes a new module and an empty map, so a factory from here never sees the contact-driver
    // ViewModel provider.
    return provide(new ContactDriverModule(), new HashMap<Class<? extends ViewModel>, Provider<ViewModel>>());
  }
}
