/*
 * Passes the view model factory into PickupImageActivity through its setter; the private
 * constructor leaves the static inject call as the only way in.
 */
package pickupimage;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.pickup.PickupImageActivity;

/**
 * Sets the injected members of PickupImageActivity for DaggerPickupImageActivityComponent.
 */
public final class PickupInjector {
  private PickupInjector() {
  }

  public static void inject(PickupImageActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
