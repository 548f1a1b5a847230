/*
 * Builds a RiderViewModelFactory by passing a map from ViewModel classes to javax.inject providers
 * straight to ViewModelFactoryModule.provideViewModelFactory. The class is abstract and offers
 * only this static create.
 */
package com.cydaza.rider.presentation.states.injector;

import androidx.lifecycle.ViewModel;
import di.c_2;
import di.Preconditions2;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelFactoryFactory implements c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory create(ViewModelFactoryModule factory,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> dependency) {
    return Preconditions2.checkProvidesReturn(factory.provideViewModelFactory(dependency));
  }
}
