/*
 * Asks MyPlacesDataModule to turn a map from ViewModel class to provider into a
 * RiderViewModelFactory, checked by checkProvidesReturn. The component builds that map at each
 * injection.
 */
package com.cydaza.rider.presentation.myplaces.home.injection;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class MyPlacesViewModelMapFactory implements di.c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(MyPlacesDataModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModelMap));
  }
}
