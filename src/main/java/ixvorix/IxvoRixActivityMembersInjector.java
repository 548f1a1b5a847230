/*
 * Static helper that hands an IxvoRixActivity its RiderViewModelFactory through
 * setViewModelFactory; the private constructor keeps the class from being instantiated.
 */
package ixvorix;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.ixvorix.IxvoRixActivity;

/**
 * Sets the injected members of IxvoRixActivity for DaggerIxvoRixActivityComponent.
 */
public final class IxvoRixActivityMembersInjector {
  private IxvoRixActivityMembersInjector() {
  }

  public static void injectViewModelFactory(IxvoRixActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
