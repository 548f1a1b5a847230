/*
 * Passes a map from ViewModel class to provider to
 * AccessibilityPresentationModule.provideViewModelFactory and returns the factory after
 * Preconditions2.checkProvidesReturn. The accessibility component calls it with a one-entry map on
 * each injection.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import di.c_2;
import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

public abstract class AccessibilityViewModelFactoryProvider implements c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(
      AccessibilityPresentationModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(map));
  }
}
