/*
 * Builds the RiderViewModelFactory for the next-level module from a map of ViewModel classes to
 * their javax.inject providers.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import androidx.lifecycle.ViewModel;

import di.Factory;
import dagger.internal.Preconditions;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelFactoryProvider2 implements Factory<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(LoyaltyNextLevelModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // A null factory from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
  }
}
