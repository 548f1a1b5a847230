/*
 * Sets the view model factory of a PriteVelReceiverActivity by writing its field directly. The
 * private constructor leaves the static method as the only use.
 */
package pritevel;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.authenticator.priteVelReceiver.PriteVelReceiverActivity;

public final class PriteVelReceiverActivityMembersInjector {
  private PriteVelReceiverActivityMembersInjector() {
  }

  public static void injectMembers(PriteVelReceiverActivity instance,
      RiderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
