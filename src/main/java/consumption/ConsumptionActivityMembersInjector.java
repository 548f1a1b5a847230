/*
 * Offers one static step that hands a RiderViewModelFactory to a MyConsumptionActivity through its
 * setter; the private constructor leaves the class usable only through that method.
 */
package consumption;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.consumption.MyConsumptionActivity;

/**
 * Sets the injected members of MyConsumptionActivity for DaggerMyConsumptionActivityComponent.
 */
public final class ConsumptionActivityMembersInjector {
  private ConsumptionActivityMembersInjector() {
  }

  public static void injectViewModelFactory(MyConsumptionActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
