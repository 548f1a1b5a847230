/*
 * Wraps a map from ViewModel class to ViewModel provider into a RiderViewModelFactory through
 * AdminModule.provideAdminViewModelFactory. The map arrives through a javax.inject.Provider and is
 * read only in get(). The component skips the provider and calls the static
 * provideAdminViewModelFactory directly with its own viewModels() map. A null module result throws
 * NullPointerException.
 */
package com.cydaza.rider.presentation.admin.injector;

import androidx.lifecycle.ViewModel;

import di.Factory;
import dagger.internal.Preconditions;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("CheckReturnValue")
public final class AdminViewModelFactoryFactory implements Factory<RiderViewModelFactory> {
  private final AdminModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public AdminViewModelFactoryFactory(AdminModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public RiderViewModelFactory get() {
    return provideAdminViewModelFactory(module, viewModelsProvider.get());
  }

  public static RiderViewModelFactory provideAdminViewModelFactory(AdminModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminViewModelFactory(viewModels));
  }
}
