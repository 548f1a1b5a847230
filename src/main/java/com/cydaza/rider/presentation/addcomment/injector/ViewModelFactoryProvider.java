/*
 * Turns a map of ViewModel classes to providers into a RiderViewModelFactory via
 * AddCommentModule.provideViewModelFactory. Callers have to use the static create, because get
 * throws Error.
 */
package com.cydaza.rider.presentation.addcomment.injector;

import androidx.lifecycle.ViewModel;

import di.c_2;
import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public final class ViewModelFactoryProvider implements c_2<RiderViewModelFactory> {
  // Only the static method below is used by the component.
  @Override
  public RiderViewModelFactory get() {
    throw new Error();
  }

  public static RiderViewModelFactory create(AddCommentModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    // The map is passed to the module as the caller assembled it.
    return Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModelProviders));
  }
}
