/*
 * Static helper that turns the module instance and the view model provider map into the module's
 * RiderViewModelFactory.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Supplies the RiderViewModelFactory of AuthenticatorFactoryModule, built from the view model map.
 */
public final class AuthenticatorFactoryModule_ProvideViewModelFactoryFactory {
  /**
   * Private, so nothing creates an instance; the class is used only through its static method.
   */
  private AuthenticatorFactoryModule_ProvideViewModelFactoryFactory() {
  }

  public static RiderViewModelFactory provideViewModelFactory(AuthenticatorFactoryModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // Hands the map to the module unchanged and passes the result through checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(creators));
  }
}
