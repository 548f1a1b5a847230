/*
 * Turns a map from view model class to provider into a RiderViewModelFactory through
 * LoyaltyPartnersModule.provideViewModelFactory, with the result passed through
 * checkProvidesReturn.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelMapFactory implements di.c_2<RiderViewModelFactory> {
  public final LoyaltyPartnersModule module;

  public final dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  public ViewModelMapFactory(LoyaltyPartnersModule module,
      dagger.internal.Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    this.module = module;
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public RiderViewModelFactory get() {
    // The map is read from its provider on every get. The component does not go through an
    // instance; it calls provideViewModelFactory with a map it builds itself.
    return provideViewModelFactory(module, viewModelMapProvider.get());
  }

  public static RiderViewModelFactory provideViewModelFactory(LoyaltyPartnersModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModelMap));
  }
}
