/*
 * Gives AddCreditCodeActivity its view model factory through the activity's setter.
 */
package app.payment.credit;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.payment.credit.AddCreditCodeActivity;

/**
 * Sets the injected members of AddCreditCodeActivity for DaggerAddCreditCodeActivityComponent.
 */
public final class AddCreditCodeActivityInjector {
  /**
   * Only a holder for the static method; never instantiated.
   */
  private AddCreditCodeActivityInjector() {
  }

  public static void injectViewModelFactory(AddCreditCodeActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
