/*
 * Builds the RiderViewModelFactory for the corporate link-account screen. It passes the
 * class-to-provider map to CorporateLinkAccountModule and returns the module's result after
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import androidx.lifecycle.ViewModel;

import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporateViewModelFactoryProvider {
  public static RiderViewModelFactory create(CorporateLinkAccountModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModelMap));
  }
}
