/*
 * Works like CreditViewModelMapFactory but for CreditHistoryModule: the ViewModel provider map
 * goes to that module's provideViewModelFactory, and the returned RiderViewModelFactory is checked
 * with di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class CreditViewModelMapModule implements di.c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideInstance(CreditHistoryModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModelMap));
  }
}
