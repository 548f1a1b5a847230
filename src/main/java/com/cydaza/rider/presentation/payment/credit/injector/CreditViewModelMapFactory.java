/*
 * Turns a map from ViewModel classes to their providers into a RiderViewModelFactory through
 * AddCreditCodeModule.provideViewModelFactory and checks the result with
 * di.Preconditions2.checkProvidesReturn; provideInstance is the only method defined here, and
 * because it is static it needs no instance.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class CreditViewModelMapFactory implements di.c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideInstance(AddCreditCodeModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModelMap));
  }
}
