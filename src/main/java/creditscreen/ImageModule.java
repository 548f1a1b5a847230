/*
 * Assigns a RiderViewModelFactory directly to the activity's viewModelFactory field rather than
 * through a setter, so that field must be visible from this package; the private constructor
 * leaves only the static method.
 */
package creditscreen;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.payment.credit.CreditHistoryNativeActivity;

/**
 * Sets the injected members of CreditHistoryNativeActivity for DaggerCreditHistoryNativeActivityComponent.
 */
public final class ImageModule {
  private ImageModule() {
  }

  public static void injectViewModelFactory(CreditHistoryNativeActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
