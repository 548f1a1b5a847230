/*
 * A static helper that hands the activity its view model factory through the activity's setter;
 * the private constructor prevents instances.
 */
package baseactivity;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.payment.gateway.AddExternalPaymentMethodGatewayActivity;

/**
 * Sets the injected members of AddExternalPaymentMethodGatewayActivity for DaggerAddExternalPaymentMethodGatewayActivityComponent.
 */
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  public static void injectViewModelFactory(AddExternalPaymentMethodGatewayActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
