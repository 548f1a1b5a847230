/*
 * Static helper that hands a RiderViewModelFactory to an AirlineLoyaltyActivity through the
 * activity's setter.
 */
package loyalty;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyActivity;

/**
 * Sets the injected members of AirlineLoyaltyActivity for DaggerAirlineLoyaltyActivityComponent.
 */
public final class AirlineLoyaltyActivityMembersInjector {
  /**
   * The constructor is private because the class only holds its static method.
   */
  private AirlineLoyaltyActivityMembersInjector() {
  }

  public static void injectViewModelFactory(AirlineLoyaltyActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
