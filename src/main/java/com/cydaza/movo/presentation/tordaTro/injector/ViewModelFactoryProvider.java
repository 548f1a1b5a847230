/*
 * A static helper that passes the view-model provider map to the module's provideViewModelFactory.
 * The component calls it through viewModelFactory() once per DocumentOnBoardingFragment injection.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is a dagger-generated file. Do not modify directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactoryProvider {
  public static RiderViewModelFactory provideViewModelFactory(
      TordaTroActivityModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModelProviderMap));
  }
}
